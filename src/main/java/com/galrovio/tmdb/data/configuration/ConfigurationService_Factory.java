/*
 * Declares the Dagger Factory type for ConfigurationService, with get as its only method. Its
 * scope and qualifier metadata annotations carry no values.
 */
package com.galrovio.tmdb.data.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationService_Factory implements Factory<ConfigurationService> {
  @Override
  public final ConfigurationService get() {
    throw null;
  }
}
