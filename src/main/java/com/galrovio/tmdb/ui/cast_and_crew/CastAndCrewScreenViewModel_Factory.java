/*
 * Implements Dagger's Factory contract for CastAndCrewScreenViewModel; it holds no fields or
 * injected providers, and its only member is the get() override.
 */
package com.galrovio.tmdb.ui.cast_and_crew;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CastAndCrewScreenViewModel_Factory implements Factory<CastAndCrewScreenViewModel> {
  @Override
  public CastAndCrewScreenViewModel get() {
    throw null;
  }
}
