/*
 * Implements Dagger's Factory contract for AccountListsScreenViewModel. Its empty qualifier and
 * scope metadata mean the binding is unqualified and unscoped.
 */
package com.galrovio.tmdb.ui.account_lists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountListsScreenViewModel_Factory implements Factory<AccountListsScreenViewModel> {
  @Override
  public AccountListsScreenViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
