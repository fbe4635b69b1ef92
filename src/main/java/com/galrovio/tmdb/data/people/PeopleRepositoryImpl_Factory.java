/*
 * Declares a Dagger Factory typed to PeopleRepositoryImpl; its scope and qualifier metadata
 * annotations carry no arguments, so neither is listed here.
 */
package com.galrovio.tmdb.data.people;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PeopleRepositoryImpl_Factory implements Factory<PeopleRepositoryImpl> {
  @Override
  public PeopleRepositoryImpl get() {
    throw null;
  }
}
