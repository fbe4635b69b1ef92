/*
 * Declares the Dagger Factory type for AccountRepositoryImpl, reached through its Provider-style
 * get method. Its scope and qualifier metadata annotations list no values.
 */
package com.galrovio.tmdb.data.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  @Override
  public final AccountRepositoryImpl get() {
    throw null;
  }
}
