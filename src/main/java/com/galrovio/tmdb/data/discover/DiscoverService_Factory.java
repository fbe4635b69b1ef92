/*
 * Declares the Dagger Factory type for DiscoverService, reached through get. Its scope and
 * qualifier metadata annotations list no values.
 */
package com.galrovio.tmdb.data.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverService_Factory implements Factory<DiscoverService> {
  @Override
  public final DiscoverService get() {
    throw null;
  }
}
