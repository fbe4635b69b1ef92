/*
 * Groups two Hilt modules tied to AccountListDetailsScreenViewModel by OriginatingElement.
 * BindsModule is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent. Both
 * are empty here and declare no bindings.
 */
package com.galrovio.tmdb.ui.account_list_details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AccountListDetailsScreenViewModel.class)
public final class AccountListDetailsScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
