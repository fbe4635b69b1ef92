/*
 * Opens a URI in a Custom Tab built with default builder options. If that throws, it logs the
 * error to AppMetrica and falls back to an ACTION_VIEW chooser, which is started only when the
 * chooser resolves to an activity.
 */
package com.galrovio.tmdb.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.galrovio.tmdb.R
import io.appmetrica.analytics.AppMetrica

fun openInChromeTabs(context: Context, uri: Uri) {
    try {
        val intentBuilder = CustomTabsIntent.Builder()
        val customTabsIntent = intentBuilder.build()
        customTabsIntent.intent.apply {
            data = uri
        }
        // The start-animation bundle from the builder is passed along so the tab uses its
        // configured enter animation.
        context.startActivity(customTabsIntent.intent,customTabsIntent.startAnimationBundle)
    } catch (e: Exception) {
        reportMetricaEvent("ChromeTabs Error")
        AppMetrica.reportError("ChromeTabs", null, e)
        val title = context.getString(R.string.string_select_browser)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val chooser = Intent.createChooser(intent, title)
        val resolvedActivity = chooser.resolveActivity(context.packageManager)
        if (resolvedActivity != null) {
            context.startActivity(chooser)
        }
    }
}
