/*
 * Declares the Dagger Factory type for CompaniesService, exposing one get method. Its scope and
 * qualifier metadata annotations are empty.
 */
package com.galrovio.tmdb.data.company;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompaniesService_Factory implements Factory<CompaniesService> {
  @Override
  public final CompaniesService get() {
    throw null;
  }
}
