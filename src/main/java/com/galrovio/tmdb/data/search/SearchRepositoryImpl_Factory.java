/*
 * Declares a Dagger Factory typed to SearchRepositoryImpl; its scope and qualifier metadata
 * annotations carry no arguments, so neither is listed here.
 */
package com.galrovio.tmdb.data.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  @Override
  public SearchRepositoryImpl get() {
    throw null;
  }
}
