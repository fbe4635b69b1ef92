/*
 * Dagger Factory for TvShowsScreenViewModel; a component requests the view model through get().
 */
package com.galrovio.tmdb.ui.main.tv_shows;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata annotations mean the binding is both unscoped and unqualified.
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
public final class TvShowsScreenViewModel_Factory implements Factory<TvShowsScreenViewModel> {
  @Override
  public TvShowsScreenViewModel get() {
    throw null;
  }
}
