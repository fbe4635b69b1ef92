/*
 * Declares a Dagger Factory typed to the AccountRepository type from the data layer; its scope and
 * qualifier metadata annotations carry no arguments, so neither is listed.
 */
package com.galrovio.tmdb.di.account;

import com.galrovio.tmdb.data.account.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  @Override
  public AccountRepository get() {
    throw null;
  }
}
