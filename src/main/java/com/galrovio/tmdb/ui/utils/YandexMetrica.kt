package com.galrovio.tmdb.ui.utils

import io.appmetrica.analytics.AppMetrica

/**
 * Every event carries fixed version and build tags; keys in map override them on clash.
 */
fun reportMetricaEvent(eventName: String, map: Map<String, Any>? = null) {
    val params = mutableMapOf<String, Any>(
        "App version" to "1.0.9",
        "Build type" to "release"
    )
    if (map != null) {
        params.putAll(map)
    }
    AppMetrica.reportEvent(eventName, params)
}
