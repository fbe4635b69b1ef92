/*
 * Declares the Hilt entry point on ActivityComponent that Hilt_MainActivity casts its component
 * to, in order to inject MainActivity's fields.
 */
package com.galrovio.tmdb.ui.activity.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
