package com.galrovio.tmdb.ui.main.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SearchScreenViewModel.class
)
public final class SearchScreenViewModel_HiltModules {
  /**
   * Empty Hilt module installed in ViewModelComponent so the view model binding belongs to that
   * component.
   */
  @dagger.Module
  @InstallIn(
      
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }

  /**
   * Key module for ActivityRetainedComponent; its provided Boolean marks SearchScreenViewModel as a Hilt
   * view model.
   */
  @dagger.Module
  @InstallIn(
      
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
  }
}
