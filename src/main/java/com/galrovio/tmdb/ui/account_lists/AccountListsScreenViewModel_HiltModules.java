/*
 * Holds the Hilt modules for AccountListsScreenViewModel: BindsModule goes into ViewModelComponent
 * and KeyModule into ActivityRetainedComponent. Neither declares any binding.
 */
package com.galrovio.tmdb.ui.account_lists;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AccountListsScreenViewModel.class)
public final class AccountListsScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
