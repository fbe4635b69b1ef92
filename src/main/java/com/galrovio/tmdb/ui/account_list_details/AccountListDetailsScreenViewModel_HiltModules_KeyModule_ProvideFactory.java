/*
 * Supplies the Boolean entry for AccountListDetailsScreenViewModel under the
 * HiltViewModelMap.KeySet qualifier, so this view model is listed in the key set kept by the
 * activity-retained component.
 */
package com.galrovio.tmdb.ui.account_list_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountListDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The value is constant: every call returns the same TRUE, with no state and no dependency to
    // consult.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
