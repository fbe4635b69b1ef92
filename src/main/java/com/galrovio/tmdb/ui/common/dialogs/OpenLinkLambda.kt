/*
 * Opens a link through openInChromeTabs. The stored index decides whether link is already a full
 * URI or only a video key that a URL is built around.
 */
package com.galrovio.tmdb.ui.common.dialogs

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.galrovio.tmdb.ui.utils.openInChromeTabs
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

// Index 0 opens a homepage, any other index opens a YouTube video by its key.
class OpenLinkLambda(private val context: Context, private val link: String, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> run { openInChromeTabs(context, Uri.parse(link)) }
            else -> {
                (context).apply {
                    reportMetricaEvent("MediaContentScreen OnVideoClick")
                    val youtubeUri = "https://www.youtube.com/watch?v=$link".toUri()
                    openInChromeTabs(this, youtubeUri)
                }
            }
        }
    }
}
