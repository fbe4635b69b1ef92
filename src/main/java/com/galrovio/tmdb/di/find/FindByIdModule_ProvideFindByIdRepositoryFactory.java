/*
 * Implements Dagger's Factory for FindByIdRepository, so get() is where injection asks for it; no
 * scope or qualifier is listed in the metadata annotations.
 */
package com.galrovio.tmdb.di.find;

import com.galrovio.tmdb.data.find.FindByIdRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindByIdModule_ProvideFindByIdRepositoryFactory implements Factory<FindByIdRepository> {
  @Override
  public final FindByIdRepository get() {
    throw null;
  }
}
