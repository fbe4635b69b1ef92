/*
 * Dagger Factory for TvShowDetailsScreenViewModel, marked with empty scope and qualifier metadata,
 * so that the generated component can request the view model through its get method.
 */
package com.galrovio.tmdb.ui.tv_show_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TvShowDetailsScreenViewModel_Factory implements Factory<TvShowDetailsScreenViewModel> {
  @Override
  public TvShowDetailsScreenViewModel get() {
    throw null;
  }
}
