/*
 * Hilt modules for AdsViewModel, linked by OriginatingElement: BindsModule goes into
 * ViewModelComponent and KeyModule into ActivityRetainedComponent. Neither binds anything.
 */
package com.galrovio.tmdb.ui.ads;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AdsViewModel.class)
public final class AdsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
