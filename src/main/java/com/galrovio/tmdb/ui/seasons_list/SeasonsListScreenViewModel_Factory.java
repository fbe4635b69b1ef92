/*
 * Dagger Factory for SeasonsListScreenViewModel, marked with empty scope and qualifier metadata,
 * so that the generated component can request the view model through its get method.
 */
package com.galrovio.tmdb.ui.seasons_list;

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
public final class SeasonsListScreenViewModel_Factory implements Factory<SeasonsListScreenViewModel> {
  @Override
  public SeasonsListScreenViewModel get() {
    throw null;
  }
}
