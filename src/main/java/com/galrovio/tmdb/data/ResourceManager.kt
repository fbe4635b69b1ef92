package com.galrovio.tmdb.data

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models the app's strings without holding an activity.
 */
class ResourceManager(private val context: Context) {
    /**
     * Pass the application context; each call resolves against its current resources.
     */
    fun getString(@StringRes id: Int): String = context.getString(id)
}
