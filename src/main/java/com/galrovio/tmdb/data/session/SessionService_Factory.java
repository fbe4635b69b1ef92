/*
 * Declares a Dagger Factory typed to SessionService; its scope and qualifier metadata annotations
 * carry no arguments, so neither is listed here.
 */
package com.galrovio.tmdb.data.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionService_Factory implements Factory<SessionService> {
  @Override
  public SessionService get() {
    throw null;
  }
}
