/*
 * Renders a review summary. ReviewsContent takes the optional Reviews, shows one entry from its
 * results through ReviewItem, and adds a button to see all reviews when there is more than one.
 * ReviewItem draws an author header (avatar, name, optional rating badge, byline with optional
 * date) above the review text. Its expanded flag switches between a clickable, indented five-line
 * preview and the full selectable text. No click is handled here: each is passed to the caller
 * through onClick, onReviewClick or onShowAll.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Review
import com.galrovio.tmdb.models.domain.common.Reviews
import com.galrovio.tmdb.ui.utils.formatDate

/**
 * The opt-in is needed for FlowRow. With the default expanded = false the item shows a clickable
 * preview, and the default onClick does nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReviewItem(
    review: Review,
    expanded: Boolean = false,
    onClick: (Review) -> Unit = {}
) {
    // Every field taken from authorDetails is null when authorDetails itself is null, so each
    // later use handles null on its own.
    val author = review.author
    val authorDetails = review.authorDetails
    val username = authorDetails?.username
    val avatarPath = authorDetails?.avatarPath
    val rating = authorDetails?.rating
    val createdAt = review.createdAt
    val content = review.content

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(!expanded) { onClick.invoke(review) }
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 64dp avatar plus the 8dp start padding of the name column add up to 72dp. The
            // collapsed review text uses that as its start padding, so it lines up under the name.
            Image(
                url = avatarPath,
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.Top)
                    .clip(CircleShape)
                    .background(themeGradient()),
                imageVector = Icons.Rounded.Person
            )
            Column(
                Modifier
                    .padding(start = 8.dp)
            ) {
                // FlowRow lets the rating badge move to the next line when the name, up to two
                // lines, fills the width.
                FlowRow {
                    Text(
                        text = stringResource(R.string.user_username, author ?: ""),
                        modifier = Modifier.padding(end = 4.dp),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // The badge shows only when a rating is present. Its value goes straight into
                    // Text, so it is used here as a string.
                    rating?.let {
                        ElevatedCard(
                            colors = CardDefaults.elevatedCardColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer
                            )
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    imageVector = Icons.Rounded.Star,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                )
                                Text(
                                    text = rating,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.review))
                        withStyle(
                            SpanStyle(fontWeight = FontWeight.Medium)
                        ) {
                            append(" $username")
                        }
                        // The "updated" part is added only when createdAt is non-null, and it is
                        // preceded by a single space.
                        createdAt?.let {
                            append(" " + stringResource(R.string.updated, formatDate(it)))
                        }
                    },
                    modifier = Modifier
                        .padding(top = 4.dp),
                    fontStyle = FontStyle.Italic,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // When expanded, the text has no line limit and no indent and can be selected. Otherwise
        // it is cut to five ellipsized lines, indented 72dp, in the smaller body style.
        if (expanded) {
            SelectionContainer {
                Text(
                    text = content ?: "",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            Text(
                text = content ?: "",
                modifier = Modifier.padding(start = 72.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun ReviewsContent(
    reviews: Reviews?,
    onReviewClick: (Review) -> Unit,
    onShowAll: () -> Unit,
) {
    // The list is captured from the reviews argument and recaptured whenever that argument changes,
    // because remember is keyed on it.
    val localReviews = remember(reviews) {
        mutableStateOf(reviews?.results ?: listOf())
    }

    // With no results, or with null reviews, nothing is drawn. The return comes before
    // rememberSaveable, so that composition does not register the saved index.
    if (localReviews.value.isEmpty()) return

    // The index survives configuration changes through saved state and starts at 0.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    ContentCard2(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        title = stringResource(R.string.reviews)
    ) {
        Row {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The list is read at the saved index, which must stay below the list size.
                val selectedReview = localReviews.value[selectedIndex.intValue]
                // expanded is left at its default, so this is the clickable preview, and a click
                // passes the review to onReviewClick.
                ReviewItem(
                    review = selectedReview,
                    onClick = onReviewClick
                )
                // The button appears only for two or more reviews. The label adds the count to the
                // title, for example three results give the reviews string followed by " (3)".
                if (localReviews.value.size > 1) {
                    OutlinedButton(
                        onClick = onShowAll,
                        modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                        border = BorderStroke(
                            2.dp,
                            themeGradient()
                        )
                    ) {
                        Text(stringResource(R.string.reviews) + " (" + localReviews.value.size + ")")
                    }
                }
            }
        }
    }
}
