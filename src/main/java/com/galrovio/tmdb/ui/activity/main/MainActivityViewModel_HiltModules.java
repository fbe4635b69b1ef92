/*
 * Hilt modules for MainActivityViewModel: BindsModule is installed in ViewModelComponent and
 * KeyModule in ActivityRetainedComponent. Both are empty and bind nothing.
 */
package com.galrovio.tmdb.ui.activity.main;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = MainActivityViewModel.class)
public final class MainActivityViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
