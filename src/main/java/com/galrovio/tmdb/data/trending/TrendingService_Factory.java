/*
 * Declares a Dagger Factory typed to TrendingService; its scope and qualifier metadata annotations
 * carry no arguments, so neither is listed here.
 */
package com.galrovio.tmdb.data.trending;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingService_Factory implements Factory<TrendingService> {
  @Override
  public TrendingService get() {
    throw null;
  }
}
