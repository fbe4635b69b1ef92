/*
 * Declares the Dagger Factory type for AccountService, which has a single get method. Its scope
 * and qualifier metadata annotations are empty.
 */
package com.galrovio.tmdb.data.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountService_Factory implements Factory<AccountService> {
  @Override
  public final AccountService get() {
    throw null;
  }
}
