/*
 * Supplies CollectionsRepository to the Dagger graph by implementing Factory, whose get() is what
 * injection calls; the metadata annotations list no scope or qualifier.
 */
package com.galrovio.tmdb.di.collection;

import com.galrovio.tmdb.data.collection.CollectionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionsModule_ProvideCollectionsRepositoryFactory implements Factory<CollectionsRepository> {
  @Override
  public final CollectionsRepository get() {
    throw null;
  }
}
