/*
 * Declares a Dagger Factory typed to SearchService; the metadata annotations take no arguments, so
 * no scope or qualifier is listed.
 */
package com.galrovio.tmdb.data.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchService_Factory implements Factory<SearchService> {
  @Override
  public SearchService get() {
    throw null;
  }
}
