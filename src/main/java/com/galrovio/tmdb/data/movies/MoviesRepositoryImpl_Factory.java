/*
 * Declares a Dagger Factory typed to MoviesRepositoryImpl; its scope and qualifier metadata
 * annotations carry no arguments, so neither is listed here.
 */
package com.galrovio.tmdb.data.movies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoviesRepositoryImpl_Factory implements Factory<MoviesRepositoryImpl> {
  @Override
  public MoviesRepositoryImpl get() {
    throw null;
  }
}
