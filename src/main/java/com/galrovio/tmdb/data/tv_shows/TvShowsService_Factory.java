/*
 * Declares a Dagger Factory typed to TvShowsService; its scope and qualifier metadata annotations
 * carry no arguments, so neither is listed here.
 */
package com.galrovio.tmdb.data.tv_shows;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvShowsService_Factory implements Factory<TvShowsService> {
  @Override
  public TvShowsService get() {
    throw null;
  }
}
