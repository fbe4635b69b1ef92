/*
 * Declares the Dagger Factory type for DiscoverRepositoryImpl, exposing one get method. Its scope
 * and qualifier metadata annotations carry no arguments.
 */
package com.galrovio.tmdb.data.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverRepositoryImpl_Factory implements Factory<DiscoverRepositoryImpl> {
  @Override
  public final DiscoverRepositoryImpl get() {
    throw null;
  }
}
