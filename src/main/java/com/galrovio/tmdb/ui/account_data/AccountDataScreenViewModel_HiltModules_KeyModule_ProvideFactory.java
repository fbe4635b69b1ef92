/*
 * Contributes AccountDataScreenViewModel's entry to Hilt's view model key set: the binding is a
 * Boolean qualified by HiltViewModelMap.KeySet, and get() supplies its value.
 */
package com.galrovio.tmdb.ui.account_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AccountDataScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // The value is constant; being present in the key set is what marks the view model, so TRUE
    // carries no further data.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
