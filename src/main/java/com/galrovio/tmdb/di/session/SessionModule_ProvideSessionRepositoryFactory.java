/*
 * Implements Dagger's Factory for SessionRepository, so get() is where injection asks for it; no
 * scope or qualifier is listed in the metadata annotations.
 */
package com.galrovio.tmdb.di.session;

import com.galrovio.tmdb.data.session.SessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  @Override
  public final SessionRepository get() {
    throw null;
  }
}
