/*
 * Declares a Dagger Factory typed to ListsService; the metadata annotations take no arguments, so
 * no scope or qualifier is listed.
 */
package com.galrovio.tmdb.data.lists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListsService_Factory implements Factory<ListsService> {
  @Override
  public ListsService get() {
    throw null;
  }
}
