/*
 * Declares the Dagger Factory type for CollectionsService, reached through get. Its scope and
 * qualifier metadata annotations carry no arguments.
 */
package com.galrovio.tmdb.data.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionsService_Factory implements Factory<CollectionsService> {
  @Override
  public final CollectionsService get() {
    throw null;
  }
}
