/*
 * Declares the Dagger Factory type for CompaniesRepositoryImpl, with get as its only method. Its
 * scope and qualifier metadata annotations list nothing.
 */
package com.galrovio.tmdb.data.company;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompaniesRepositoryImpl_Factory implements Factory<CompaniesRepositoryImpl> {
  @Override
  public final CompaniesRepositoryImpl get() {
    throw null;
  }
}
