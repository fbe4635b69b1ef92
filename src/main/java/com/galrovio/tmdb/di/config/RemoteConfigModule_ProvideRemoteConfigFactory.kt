/*
 * A Dagger factory for FirebaseRemoteConfig. Both get() and the static companion method delegate
 * to RemoteConfigModule.provideRemoteConfig, and nothing here caches the result, so each call
 * reruns that setup.
 */
package com.galrovio.tmdb.di.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RemoteConfigModule_ProvideRemoteConfigFactory : Factory<FirebaseRemoteConfig> {
  override fun get(): FirebaseRemoteConfig = provideRemoteConfig()

  companion object {
    @JvmStatic
    fun provideRemoteConfig(): FirebaseRemoteConfig {
      return RemoteConfigModule.provideRemoteConfig()
    }
  }

  class InstanceHolder
}
