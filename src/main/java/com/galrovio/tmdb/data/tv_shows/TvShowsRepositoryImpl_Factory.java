/*
 * Declares a Dagger Factory typed to TvShowsRepositoryImpl; its metadata annotations carry no
 * arguments, so no scope and no qualifier are listed for this binding.
 */
package com.galrovio.tmdb.data.tv_shows;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvShowsRepositoryImpl_Factory implements Factory<TvShowsRepositoryImpl> {
  @Override
  public TvShowsRepositoryImpl get() {
    throw null;
  }
}
