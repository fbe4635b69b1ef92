/*
 * Supplies MoviesRepository to the Dagger graph by implementing Factory and its get() method; the
 * metadata annotations list no scope or qualifier.
 */
package com.galrovio.tmdb.di.movies;

import com.galrovio.tmdb.data.movies.MoviesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoviesModule_ProvideMoviesRepositoryFactory implements Factory<MoviesRepository> {
  @Override
  public final MoviesRepository get() {
    throw null;
  }
}
