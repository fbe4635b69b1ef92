/*
 * Implements Dagger's Factory contract for AccountListDetailsScreenViewModel. The empty
 * QualifierMetadata and ScopeMetadata annotations record that this binding has no qualifier and no
 * scope.
 */
package com.galrovio.tmdb.ui.account_list_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountListDetailsScreenViewModel_Factory implements Factory<AccountListDetailsScreenViewModel> {
  @Override
  public AccountListDetailsScreenViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
