/*
 * Passes a link built from link to openInChromeTabs. The mode decides how the link is built.
 * Because the class implements () -> Unit, an instance works wherever a no-argument click handler
 * is expected.
 */
package com.galrovio.tmdb.ui.common

import android.content.Context
import android.net.Uri
import com.galrovio.tmdb.ui.utils.openInChromeTabs
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

class OpenLinkAction(
    private val mode: Int,
    private val link: String?,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        // Modes 0 and 1 behave the same, and both throw on a null link.
        when (mode) {
            0 -> openInChromeTabs(
                context = context,
                uri = Uri.parse(link!!),
            )
            1 -> openInChromeTabs(
                context = context,
                uri = Uri.parse(link!!),
            )
            // Mode 2 treats link as a video id and builds a YouTube watch URL from it.
            2 -> openInChromeTabs(
                context = context,
                uri = Uri.parse("https://www.youtube.com/watch?v=${link!!}"),
            )
            else -> {
                // Only the fallback branch reports an event, and it does so before opening the
                // link.
                reportMetricaEvent("WatchProviderContent Click", null)
                openInChromeTabs(
                    context = context,
                    uri = Uri.parse(link),
                )
            }
        }
    }
}
