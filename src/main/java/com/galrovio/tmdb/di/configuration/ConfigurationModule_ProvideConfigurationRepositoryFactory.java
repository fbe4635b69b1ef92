/*
 * Dagger Factory for ConfigurationRepository: injection points asking for that type are served
 * through get(), and the metadata annotations list neither a scope nor a qualifier.
 */
package com.galrovio.tmdb.di.configuration;

import com.galrovio.tmdb.data.configuration.ConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  @Override
  public final ConfigurationRepository get() {
    throw null;
  }
}
