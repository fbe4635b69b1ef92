package com.galrovio.tmdb;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in SingletonComponent; the application casts its component to this type
 * when it injects.
 */
@OriginatingElement(topLevelClass = Application.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface Application_GeneratedInjector {
    void injectApplication(Application application);
}
