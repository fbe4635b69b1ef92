/*
 * Implements Dagger's Factory for CompaniesRepository, so get() is where injection asks for that
 * repository; no scope or qualifier is listed in its metadata.
 */
package com.galrovio.tmdb.di.companies;

import com.galrovio.tmdb.data.company.CompaniesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompaniesModule_ProvideCompaniesRepositoryFactory implements Factory<CompaniesRepository> {
  @Override
  public final CompaniesRepository get() {
    throw null;
  }
}
