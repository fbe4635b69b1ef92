package com.galrovio.tmdb.ui.utils

import io.appmetrica.analytics.AppMetrica

/**
 * Every event carries fixed version and build tags; keys in params override them on clash.
 */
fun reportMetricaEvent(event: String, params: Map<String, Any>? = null) {
    val allParams = mutableMapOf<String, Any>(
        "App version" to "1.0.9",
        "Build type" to "release"
    )
    if (params != null) {
        allParams.putAll(params)
    }
    AppMetrica.reportEvent(event, allParams)
}
