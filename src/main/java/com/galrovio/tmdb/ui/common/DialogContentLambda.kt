/*
 * Renders one of four text composables from a title and a second string, chosen by mode: a title
 * and description row, an original-title item, an error alert dialog, or a labeled text. Depending
 * on the branch, the second string serves as the description, the original title, the message or
 * the text.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialogWithActivity
import com.galrovio.tmdb.ui.common.dialogs.LabeledText

class DialogContentLambda(
    private val mode: Int,
    private val title: String?,
    private val description: String?,
) {
    @Composable
    operator fun invoke() {
        // Any mode other than 0, 1 or 2 renders LabeledText.
        when (mode) {
            // Modes 0, 2 and else require both strings non-null; a null throws NullPointerException.
            0 -> TitleDescriptionRow(
                title = title!!,
                description = description!!,
            )
            // Mode 1 passes the strings through and accepts null.
            1 -> OriginalTitleItem(
                title = title,
                originalTitle = description,
            )
            2 -> ErrorAlertDialogWithActivity(
                title = title!!,
                message = description!!,
            )
            else -> LabeledText(
                label = title!!,
                text = description!!,
            )
        }
    }
}
