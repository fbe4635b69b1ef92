/*
 * Declares a Dagger Factory typed to MoviesService; the metadata annotations take no arguments, so
 * no scope or qualifier is listed.
 */
package com.galrovio.tmdb.data.movies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoviesService_Factory implements Factory<MoviesService> {
  @Override
  public MoviesService get() {
    throw null;
  }
}
