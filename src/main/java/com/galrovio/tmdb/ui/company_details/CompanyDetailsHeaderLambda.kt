/*
 * Runs InfoRow from an icon, text and changed flags captured at construction. The flags passed to
 * invoke are dropped in favour of the captured ones, and both index branches make the same call,
 * so index does not change the result.
 */
package com.galrovio.tmdb.ui.company_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

// Restarts the info row composable with the captured icon and text.
class CompanyDetailsHeaderLambda(private val icon: ImageVector, private val text: String, private val changed: Int, private val index: Int) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, ignoredChangedFlags: Int) {
        // Local copies let the inner lambda capture these values instead of the enclosing
        // instance.
        val icon = icon
        val text = text
        val content: @Composable () -> Unit = {
            InfoRow(
                icon = icon,
                text = text,
            )
        }
        when (index) {
            0 -> {
                // changed or 1 sets bit 0, so captured flags of 6 become 7.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer?, Int) -> Unit)(composer, changed or 1)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (content as (Composer?, Int) -> Unit)(composer, changed or 1)
            }
        }
    }
}
