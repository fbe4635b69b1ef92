/*
 * Dagger Factory that supplies ListsRepository through get() whenever injection needs it; its
 * metadata annotations list no scope and no qualifier.
 */
package com.galrovio.tmdb.di.lists;

import com.galrovio.tmdb.data.lists.ListsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListsModule_ProvideListRepositoryFactory implements Factory<ListsRepository> {
  @Override
  public final ListsRepository get() {
    throw null;
  }
}
