/*
 * Implements Dagger's Factory for TrendingRepository, so get() answers each injection request for
 * it; no scope or qualifier is listed in its metadata annotations.
 */
package com.galrovio.tmdb.di.trending;

import com.galrovio.tmdb.data.trending.TrendingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingModule_ProvideTrendingRepositoryFactory implements Factory<TrendingRepository> {
  @Override
  public final TrendingRepository get() {
    throw null;
  }
}
