/*
 * Implements Dagger's Factory contract for AdsViewModel. Its empty qualifier and scope metadata
 * mark the binding as unqualified and unscoped.
 */
package com.galrovio.tmdb.ui.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdsViewModel_Factory implements Factory<AdsViewModel> {
  @Override
  public AdsViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
