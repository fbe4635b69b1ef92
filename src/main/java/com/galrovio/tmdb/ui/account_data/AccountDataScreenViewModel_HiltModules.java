package com.galrovio.tmdb.ui.account_data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for {@link AccountDataScreenViewModel}.
 */
@OriginatingElement(
    topLevelClass = AccountDataScreenViewModel.class
)
public final class AccountDataScreenViewModel_HiltModules {
  /**
   * Installed in the ViewModel component, where the view model's binding belongs.
   */
  @dagger.Module
  @InstallIn({
      ViewModelComponent.class
  })
  public abstract static class BindsModule {
  }

  /**
   * Installed in the activity-retained component, where Hilt looks up the view model keys.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
