/*
 * Declares a Dagger Factory typed to SettingsRepositoryImpl; its metadata annotations carry no
 * arguments, so no scope and no qualifier are listed for this binding.
 */
package com.galrovio.tmdb.data.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  @Override
  public SettingsRepositoryImpl get() {
    throw null;
  }
}
