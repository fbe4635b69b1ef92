/*
 * Declares a Dagger Factory typed to TrendingRepositoryImpl; its metadata annotations carry no
 * arguments, so no scope and no qualifier are listed for this binding.
 */
package com.galrovio.tmdb.data.trending;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingRepositoryImpl_Factory implements Factory<TrendingRepositoryImpl> {
  @Override
  public TrendingRepositoryImpl get() {
    throw null;
  }
}
