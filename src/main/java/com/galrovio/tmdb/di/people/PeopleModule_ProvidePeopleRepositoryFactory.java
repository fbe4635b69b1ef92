/*
 * Implements Dagger's Factory for PeopleRepository, with get() answering each injection request;
 * no scope or qualifier appears in the metadata annotations.
 */
package com.galrovio.tmdb.di.people;

import com.galrovio.tmdb.data.people.PeopleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PeopleModule_ProvidePeopleRepositoryFactory implements Factory<PeopleRepository> {
  @Override
  public final PeopleRepository get() {
    throw null;
  }
}
