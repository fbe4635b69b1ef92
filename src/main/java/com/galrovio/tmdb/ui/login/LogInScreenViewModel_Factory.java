/*
 * Dagger Factory for LogInScreenViewModel; a component requests the view model through get().
 */
package com.galrovio.tmdb.ui.login;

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
public final class LogInScreenViewModel_Factory implements Factory<LogInScreenViewModel> {
  @Override
  public LogInScreenViewModel get() {
    throw null;
  }
}
