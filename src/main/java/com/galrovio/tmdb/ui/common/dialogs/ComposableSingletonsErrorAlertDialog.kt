/*
 * Holds one reusable button label, an OK text read from resources, for an error alert dialog.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

object `ComposableSingletons$ErrorAlertDialogKt` {

    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }
}
