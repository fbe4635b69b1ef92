/*
 * Declares two empty Dagger modules tied to ImagesScreenViewModel: KeyModule is installed in the
 * activity-retained component and BindsModule in the view-model component, and neither declares a
 * binding here.
 */
package com.galrovio.tmdb.ui.image;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ImagesScreenViewModel.class)
public final class ImagesScreenViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
