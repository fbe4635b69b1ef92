package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialogWithActivity
import com.galrovio.tmdb.ui.common.dialogs.LabeledText

/**
 * Dispatches on mode: 0, 1, 2, or any other value selects the dialog piece to show.
 */
class DialogContentLambda(
    private val mode: Int,
    private val title: String?,
    private val description: String?,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            // Modes 0 and else require both strings non-null; a null throws NullPointerException.
            0 -> TitleDescriptionRow(
                title = title!!,
                description = description!!,
            )
            // Modes 1 and 2 pass the strings through and accept null.
            1 -> OriginalTitleItem(
                title = title,
                originalTitle = description,
            )
            2 -> ErrorAlertDialogWithActivity(
                title = title,
                description = description,
            )
            else -> LabeledText(
                title = title!!,
                description = description!!,
            )
        }
    }
}
