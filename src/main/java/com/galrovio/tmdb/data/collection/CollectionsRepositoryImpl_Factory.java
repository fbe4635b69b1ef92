/*
 * Declares the Dagger Factory type for CollectionsRepositoryImpl, exposing one get method. Its
 * scope and qualifier metadata annotations carry no values.
 */
package com.galrovio.tmdb.data.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionsRepositoryImpl_Factory implements Factory<CollectionsRepositoryImpl> {
  @Override
  public final CollectionsRepositoryImpl get() {
    throw null;
  }
}
