/*
 * Declares the Dagger Factory type for ConfigurationRepositoryImpl, reached through its
 * Provider-style get method. Its scope and qualifier metadata annotations list no values.
 */
package com.galrovio.tmdb.data.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
  @Override
  public final ConfigurationRepositoryImpl get() {
    throw null;
  }
}
