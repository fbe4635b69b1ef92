/*
 * Dagger Factory for TvShowsRepository: dependents asking for that type are served through get(),
 * and the metadata annotations list neither a scope nor a qualifier.
 */
package com.galrovio.tmdb.di.tv_shows;

import com.galrovio.tmdb.data.tv_shows.TvShowsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvShowsModule_ProvideTvRepositoryFactory implements Factory<TvShowsRepository> {
  @Override
  public final TvShowsRepository get() {
    throw null;
  }
}
