/*
 * Dagger Factory through which the graph obtains an AccountDataScreenViewModel by calling get();
 * the metadata annotations list no scope or qualifier for it.
 */
package com.galrovio.tmdb.ui.account_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountDataScreenViewModel_Factory implements Factory<AccountDataScreenViewModel> {
  @Override
  public final AccountDataScreenViewModel get() {
    throw null;
  }
}
