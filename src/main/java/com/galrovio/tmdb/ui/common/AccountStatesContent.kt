/*
 * Shows a card with four account actions for an item: add to list, favorite, watchlist and rate.
 * It also shows the dialogs that some of those actions open. AccountStatesContent draws nothing
 * until AccountStates is non-null, and it takes the tints and icons from those states. Favorite
 * and watchlist taps go straight to the caller's callbacks. Rate and add only set local boolean
 * flags, and those flags decide whether RatingDialog, AddToListDialog or CreateListDialog is
 * composed. The add dialog gets the create flag too, which lets one dialog lead to the other.
 * readOnly turns off favorite, watchlist and rate, but adding to a list stays enabled.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.FormatListBulleted
import androidx.compose.material.icons.rounded.BookmarkAdded
import androidx.compose.material.icons.rounded.Bookmark
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.StarRate
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.account.AccountList
import com.galrovio.tmdb.models.domain.common.AccountStates
import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.common.dialogs.AddToListDialog
import com.galrovio.tmdb.ui.common.dialogs.CreateListDialog
import com.galrovio.tmdb.ui.common.dialogs.RatingDialog
import kotlinx.coroutines.flow.Flow

/**
 * The first argument of copy is alpha, so each of these colors is drawn at 85% opacity.
 */
private val favoriteColor = Color.Red.copy(0.85f)
private val bookmarkColor = Color.Blue.copy(0.85f)
private val ratingColor = Color.Yellow.copy(0.85f)
/**
 * Used both as the rating when none is set and as the threshold for tinting the rate item.
 */
private const val zeroValue = 0

/**
 * Puts an icon button above a one-line label, and the caller's modifier goes on the enclosing
 * Column.
 */
@Composable
internal fun AccountStateItem(
    modifier: Modifier,
    title: String,
    icon: ImageVector,
    tint: Color? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // When a tint is given, the default colors are copied with the tint as the content color and
    // Color.Unspecified for the container and the disabled colors. With no tint, the defaults are
    // used unchanged.
    val iconColors = if (tint != null) {
        IconButtonDefaults.iconButtonColors().copy(
            containerColor = Color.Unspecified,
            contentColor = tint,
            disabledContentColor = Color.Unspecified,
            disabledContainerColor = Color.Unspecified
        )
    } else {
        IconButtonDefaults.iconButtonColors()
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(40.dp),
            enabled = enabled,
            shape = MaterialTheme.shapes.large,
            colors = iconColors,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null
            )
        }
        // Limited to one ellipsized line because each item gets an equal weighted share of the row
        // width.
        Text(
            modifier = Modifier.padding(
                top = 4.dp,
            ),
            text = title,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Composable
fun AccountStatesContent(
    states: AccountStates?,
    statesFlow: Flow<PagingData<AccountList>>,
    readOnly: Boolean = false,
    onFavoriteClick: () -> Unit = {},
    onWatchlistClick: () -> Unit = {},
    onRate: (Int) -> Unit = {},
    onCreateList: (CreateListParams) -> Unit = {},
    onAddToList: (Int) -> Unit = {},

    ) {
    if (states != null) {
        // These flags are remembered inside the non-null branch. If states turns null they leave
        // composition, so any open dialog closes and the flags start false again.
        val itemRateValue = remember { mutableStateOf(false) }
        val openAddDialog = remember { mutableStateOf(false) }
        val openCreateDialog = remember { mutableStateOf(false) }
        // A missing rating gives zeroValue. If the value is fractional, toInt drops the fraction,
        // so 7.5 becomes 7.
        val rateValue = states.rated?.value?.toInt() ?: zeroValue

        ContentCard(
            modifier = Modifier
                .padding(8.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Both the column's clickable and the icon button set the same flag, so tapping
                // either the label or the icon opens the add dialog. Start padding only here and
                // end padding only on the last item give the row its outer margins.
                AccountStateItem(
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable { openAddDialog.value = true }
                        .padding(vertical = 12.dp)
                        .padding(
                            start = 16.dp
                        )
                        .weight(1f),
                    title = stringResource(R.string.add),
                    icon = Icons.AutoMirrored.Rounded.FormatListBulleted,
                ) { openAddDialog.value = true }
                // A null favorite counts as false, so the icon stays untinted unless the state is
                // exactly true.
                AccountStateItem(
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable(enabled = !readOnly) { onFavoriteClick() }
                        .padding(
                            vertical = 12.dp
                        )
                        .weight(1f),
                    title = stringResource(R.string.favorite),
                    icon = Icons.Rounded.Favorite,
                    tint = if (states.favorite == true) favoriteColor else null,
                    enabled = !readOnly,
                    onClick = { onFavoriteClick() }
                )
                // The watchlist state picks both the filled-bookmark icon and the blue tint, and
                // null counts as not bookmarked.
                AccountStateItem(
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable(enabled = !readOnly) { onWatchlistClick() }
                        .padding(
                            vertical = 12.dp
                        )
                        .weight(1f),
                    title = stringResource(R.string.bookmark),
                    icon = if (states.watchlist == true) {
                        Icons.Rounded.BookmarkAdded
                    } else {
                        Icons.Rounded.Bookmark
                    },
                    tint = if (states.watchlist == true) bookmarkColor else null,
                    enabled = !readOnly,
                    onClick = { onWatchlistClick() }
                )
                // The tint appears only when rateValue is above zero. A rating of 0, or no rating
                // at all, shows the plain icon.
                AccountStateItem(
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable(enabled = !readOnly) { itemRateValue.value = true }
                        .padding(vertical = 12.dp)
                        .padding(
                            end = 16.dp
                        )
                        .weight(1f),
                    title = stringResource(R.string.rate),
                    icon = Icons.Rounded.StarRate,
                    tint = if (rateValue > zeroValue) ratingColor else null,
                    enabled = !readOnly
                ) { itemRateValue.value = true }
            }
        }
        // The dialog gets the current rating and the flag state itself, and the chosen value is
        // passed straight to onRate.
        if (itemRateValue.value) {
            RatingDialog(rateValue, itemRateValue) { onRate(it) }
        }
        if (openAddDialog.value) {
            // The picked list's id goes through intOrMinusOne before it reaches onAddToList. The
            // create flag is passed in so this dialog can open CreateListDialog.
            AddToListDialog(openAddDialog, openCreateDialog, statesFlow) { onAddToList(it.id.intOrMinusOne()) }
        }
        if (openCreateDialog.value) {
            // The dialog result is destructured by position into name, description and public, so
            // its component order must match. The parts are then rebuilt into CreateListParams
            // with named arguments.
            CreateListDialog(openCreateDialog) { (name, description, public) ->
                onCreateList(CreateListParams(name = name, description = description, public = public))
            }
        }
    }
}
