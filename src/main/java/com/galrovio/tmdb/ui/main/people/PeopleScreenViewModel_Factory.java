/*
 * Dagger Factory for PeopleScreenViewModel; a component requests the view model through get().
 */
package com.galrovio.tmdb.ui.main.people;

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
public final class PeopleScreenViewModel_Factory implements Factory<PeopleScreenViewModel> {
  @Override
  public PeopleScreenViewModel get() {
    throw null;
  }
}
