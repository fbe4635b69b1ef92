/*
 * Holds fixed labels and text for a create-list dialog: the two button labels, a title, a submit
 * label and a field hint. Each property is a reusable lambda that reads only a string resource.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

object `ComposableSingletons$CreateListDialogKt` {

    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.create)
        )
    }

    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * The remaining lambdas have no receiver, so they fit title and text-field slots.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Text(stringResource(R.string.create_list))
    }

    val `lambda-4`: @Composable () -> Unit = {
        Text(stringResource(R.string.submit))
    }

    val `lambda-5`: @Composable () -> Unit = {
        Text(stringResource(R.string.create_list_hint))
    }
}
