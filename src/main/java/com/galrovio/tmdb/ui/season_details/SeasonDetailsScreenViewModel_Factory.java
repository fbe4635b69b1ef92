/*
 * Dagger Factory for SeasonDetailsScreenViewModel, marked with empty scope and qualifier metadata,
 * so that the generated component can request the view model through its get method.
 */
package com.galrovio.tmdb.ui.season_details;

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
public final class SeasonDetailsScreenViewModel_Factory implements Factory<SeasonDetailsScreenViewModel> {
  @Override
  public SeasonDetailsScreenViewModel get() {
    throw null;
  }
}
