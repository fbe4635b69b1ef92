/*
 * Dagger Factory for SettingsRepository: injection requests for that type go through get(), and
 * the metadata annotations list neither a scope nor a qualifier.
 */
package com.galrovio.tmdb.di.settings;

import com.galrovio.tmdb.data.settings.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  @Override
  public final SettingsRepository get() {
    throw null;
  }
}
