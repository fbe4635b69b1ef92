/*
 * Dagger Factory for SettingsScreenViewModel, marked with empty scope and qualifier metadata, so
 * that the generated component can request the view model through its get method.
 */
package com.galrovio.tmdb.ui.settings;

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
public final class SettingsScreenViewModel_Factory implements Factory<SettingsScreenViewModel> {
  @Override
  public SettingsScreenViewModel get() {
    throw null;
  }
}
