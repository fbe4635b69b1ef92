/*
 * Holds the two Hilt modules tied to CastAndCrewScreenViewModel through @OriginatingElement;
 * neither declares any bindings in its body.
 */
package com.galrovio.tmdb.ui.cast_and_crew;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CastAndCrewScreenViewModel.class
)
public final class CastAndCrewScreenViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, which Hilt keeps alive across configuration
   * changes.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }

  /**
   * Abstract, so Dagger never creates an instance of it; it is installed in ViewModelComponent.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}
