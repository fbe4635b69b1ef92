/*
 * Shows one media result from an account list as a clickable card with a delete button, and asks
 * for confirmation before removing it. Pressing the button only sets a remembered flag. While that
 * flag is true, a RemoveItemDialog is composed, titled with the movie title or the TV show name.
 * Confirming passes the result to onRemoveItem with a Boolean that is true for movies and false
 * for TV shows.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.ui.common.ListItem
import com.galrovio.tmdb.ui.utils.itemWidthSmall

@Composable
fun AccountListItem(
    modifier: Modifier?,
    result: MediaResult,
    onListItemClick: (MediaResult) -> Unit,
    onRemoveItem: (MediaResult, Boolean) -> Unit,
) {
    // The flag is remembered so the open state survives recomposition, and it starts false, so no
    // dialog appears until the delete button is pressed.
    val showRemoveItemDialog = remember { mutableStateOf(false) }
    Box(modifier = Modifier.width(itemWidthSmall + 8.dp)) {
        // The card's own onClick reports the result to onListItemClick, separately from the delete
        // button placed in the content slot.
        ListItem(
            item = result,
            elevation = 2.dp,
            content = {
                FilledIconButton(
                    onClick = { showRemoveItemDialog.value = true },
                    modifier = Modifier
                        .size(40.dp)
                        .padding(4.dp),
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 12.dp,
                        bottomStart = 8.dp,
                        bottomEnd = 8.dp
                    ),
                    colors =
                    IconButtonDefaults.iconButtonColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer,
                        contentColor = LocalContentColor.current
                    ),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = "Delete from watchlist"
                    )
                }
            },
            onClick = { onListItemClick(result) },
        )
        // The MutableState itself, not its value, is handed to RemoveItemDialog, so the dialog
        // receives write access to the same flag that shows it.
        if (showRemoveItemDialog.value) {
            // A null title or name becomes an empty string in the dialog title, and a result of
            // any other subtype shows no dialog even while the flag is true.
            when (result) {
                is MovieListResult -> {
                    RemoveItemDialog(
                        stringResource(R.string.account_list_remove_dialog_title, result.title ?: ""),
                        showRemoveItemDialog,
                        onRemove = { onRemoveItem(result, true) }
                    )
                }

                is TvShowListResult -> {
                    RemoveItemDialog(
                        stringResource(R.string.account_list_remove_dialog_title, result.name ?: ""),
                        showRemoveItemDialog,
                        onRemove = { onRemoveItem(result, false) }
                    )
                }
            }

        }
    }
}
