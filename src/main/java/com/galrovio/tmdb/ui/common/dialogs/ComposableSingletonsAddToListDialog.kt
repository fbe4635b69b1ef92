/*
 * Holds fixed pieces of content for a dialog that adds an item to a list: the confirm and cancel
 * labels, the title, two loading indicators, an empty-list message and a spacer. Each property
 * stores one lambda that reads only string resources and the theme, so a single instance can serve
 * every use. The RowScope and LazyItemScope receivers decide where each piece can be placed.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R

object `ComposableSingletons$AddToListDialogKt` {

    /**
     * The Row centres the plus icon and the label vertically on one line. The icon has no content
     * description because the text next to it already names the action.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Rounded.Add,
                contentDescription = null,
            )
            Text(
                stringResource(R.string.add_to_list_action)
            )
        }
    }

    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * Having no receiver, this lambda fits a title slot rather than a button row.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.add_to_list)
        )
    }

    /**
     * The linear bar spans the whole list width.
     */
    val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }

    /**
     * wrapContentWidth applied after fillMaxWidth centres the circle inside the full row instead
     * of pinning it to the start, with 8dp padding around it.
     */
    val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
        )
    }

    /**
     * The fixed 300dp height keeps the dialog from collapsing when there are no lists, and the
     * message is centred within that space.
     */
    val `lambda-6`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.my_lists_empty),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }

    /**
     * Adds an 8dp gap as its own list item.
     */
    val `lambda-7`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }
}
