/*
 * Opens the sign-up page in a Chrome custom tab when a link is clicked.
 */
package com.galrovio.tmdb.ui.login

import android.content.Context
import android.net.Uri
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.galrovio.tmdb.ui.utils.openInChromeTabs

class SignUpLinkListener(private val context: Context) : LinkInteractionListener {
    /**
     * The clicked annotation is ignored, so every link using this listener opens this URL.
     */
    override fun onClick(link: LinkAnnotation) {
        val signUpUrl = Uri.parse("https://www.themoviedb.org/signup")
        openInChromeTabs(context, signUpUrl)
    }
}
