/*
 * Shows a card for the collection a movie belongs to, and draws it only when the movie has a
 * collection whose name is not null or blank. A poster on the left and a fixed-height box on the
 * right share one height. The title sits at the top of the box and the view button at its
 * bottom-right corner, level with the poster's bottom edge. The button passes the collection back
 * to the caller through onClick. The only state kept is the remembered click lambda.
 */
package com.galrovio.tmdb.ui.movie_details.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.ui.common.Card
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.common.themeGradient
import com.galrovio.tmdb.ui.utils.itemWidthMedium
import com.galrovio.tmdb.ui.utils.itemWidthSmall

/**
 * Takes the whole movie, so callers can place it without checking first; when belongsToCollection
 * is null or its name is blank, nothing is emitted and no space is taken.
 */
@Composable
fun BelongsToCollectionContent(
    movie: Movie,
    onClick: (Collection) -> Unit
) {
    movie.belongsToCollection?.let { collection ->
        if (!collection.name.isNullOrBlank()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                ) {
                    Card {
                        Image(
                            url = collection.posterPath,
                            modifier = Modifier
                                .width(itemWidthSmall)
                                .height(itemWidthMedium)
                        )
                    }
                    // The height matches the poster's itemWidthMedium, which lets the
                    // bottom-aligned button line up with the poster's bottom edge.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(itemWidthMedium),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The collection name fills the localized string's format argument; with
                        // softWrap off, a long name is cut with an ellipsis at the box width
                        // instead of wrapping.
                        Text(
                            text = stringResource(id = R.string.movie_details_belongs_to_collection, collection.name),
                            modifier = Modifier
                                .padding(start = 8.dp, top = 8.dp),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 4,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The click lambda is remembered with onClick and collection as keys, so
                        // recompositions reuse one instance until either changes, and the callback
                        // gets the collection shown.
                        OutlinedButton(
                            border = BorderStroke(2.dp, themeGradient()),
                            modifier = Modifier.align(Alignment.BottomEnd),
                            onClick = remember(onClick, collection) {
                                { onClick(collection) }
                            }
                        ) {
                            Text(text = stringResource(id = R.string.button_view_collection))
                        }
                    }
                }

            }
        }
    }
}
