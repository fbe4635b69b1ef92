/*
 * Dagger Factory for MoviesScreenViewModel; a component requests the view model through get().
 */
package com.galrovio.tmdb.ui.main.movies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata annotations mean the binding is unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MoviesScreenViewModel_Factory implements Factory<MoviesScreenViewModel> {
  @Override
  public MoviesScreenViewModel get() {
    throw null;
  }
}
