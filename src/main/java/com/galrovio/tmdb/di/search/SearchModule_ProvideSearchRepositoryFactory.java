/*
 * Supplies SearchRepository to the Dagger graph by implementing Factory, whose get() injection
 * calls; the metadata annotations list no scope or qualifier.
 */
package com.galrovio.tmdb.di.search;

import com.galrovio.tmdb.data.search.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  @Override
  public final SearchRepository get() {
    throw null;
  }
}
