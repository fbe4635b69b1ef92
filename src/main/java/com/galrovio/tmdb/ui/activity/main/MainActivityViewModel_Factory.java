/*
 * Implements Dagger's Factory contract for MainActivityViewModel. It carries empty qualifier and
 * scope metadata, so the binding is unqualified and unscoped.
 */
package com.galrovio.tmdb.ui.activity.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  @Override
  public MainActivityViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
