package com.galrovio.tmdb

import dagger.hilt.android.HiltAndroidApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

/**
 * The app's Application: hosts the Hilt singleton component (through Hilt_Application) and
 * activates AppMetrica, which rejects every report until it is activated. The API key is a
 * setting: system property `appmetrica.key`.
 */
@HiltAndroidApp
class Application : Hilt_Application() {

    override fun onCreate() {
        super.onCreate()
        val apiKey = System.getProperty("appmetrica.key", "00000000-0000-0000-0000-000000000000")
        // Activated in onCreate, which runs before any activity or service starts, so their
        // reports are not rejected as unactivated.
        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder(apiKey).build())
    }
}
