/*
 * Provides FirebaseRemoteConfig to the singleton component. The provider applies the fetch
 * settings, registers in-app defaults for the two ad flags, and starts a fetch before returning
 * the instance.
 */
package com.galrovio.tmdb.di.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule {

    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        // 3600 seconds means a fetched config younger than one hour is reused rather than fetched
        // again.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600).build()
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        val defaults: MutableMap<String, Any> = HashMap()
        // Until a fetched value is activated, both keys read as false.
        defaults["ads_enabled"] = false
        defaults["ads_enabled_debug"] = false
        mFirebaseRemoteConfig.setDefaultsAsync(defaults)
        // The settings, defaults and fetchAndActivate calls all return tasks that are not awaited,
        // so early reads may still see the defaults.
        mFirebaseRemoteConfig.fetchAndActivate()
        return mFirebaseRemoteConfig
    }

}
