package com.galrovio.tmdb.ui.account_data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules for {@link AccountDataScreenViewModel}.
 */
@OriginatingElement(
    topLevelClass = AccountDataScreenViewModel.class
)
public final class AccountDataScreenViewModel_HiltModules {
  /**
   * Installed in both the activity-retained and ViewModel components, so the view model's bindings
   * are visible in each of them.
   */
  @dagger.Module
  @InstallIn({
      ActivityRetainedComponent.class,
      ViewModelComponent.class
  })
  public abstract static class BindsModule {
  }

  /**
   * Installed in the singleton component, so the key set entry exists app-wide, before any view
   * model is requested.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
