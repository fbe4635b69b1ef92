/*
 * Dagger Factory that supplies the constant Boolean TRUE for the HomeScreenViewModel key module
 * binding.
 */
package com.galrovio.tmdb.ui.main.home;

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
    "KotlinInternalInJava"
})
public final class HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static final class InstanceHolder {
  }

  @Override
  public Boolean get() {
    // Returns the shared Boolean.TRUE instance, so every call yields the same object.
    return Boolean.TRUE;
  }
}
