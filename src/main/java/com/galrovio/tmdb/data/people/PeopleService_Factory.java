/*
 * Declares a Dagger Factory typed to PeopleService; the metadata annotations take no arguments, so
 * no scope or qualifier is listed.
 */
package com.galrovio.tmdb.data.people;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PeopleService_Factory implements Factory<PeopleService> {
  @Override
  public PeopleService get() {
    throw null;
  }
}
