/*
 * Dagger Factory for DiscoverRepository: injection requests for that type go through get(), and
 * the metadata annotations list neither a scope nor a qualifier.
 */
package com.galrovio.tmdb.di.discover;

import com.galrovio.tmdb.data.discover.DiscoverRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverModule_ProvideDiscoverRepositoryFactory implements Factory<DiscoverRepository> {
  @Override
  public final DiscoverRepository get() {
    throw null;
  }
}
