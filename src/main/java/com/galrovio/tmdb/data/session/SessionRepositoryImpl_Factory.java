/*
 * Declares a Dagger Factory typed to SessionRepositoryImpl; its metadata annotations carry no
 * arguments, so no scope and no qualifier are listed for this binding.
 */
package com.galrovio.tmdb.data.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  @Override
  public SessionRepositoryImpl get() {
    throw null;
  }
}
