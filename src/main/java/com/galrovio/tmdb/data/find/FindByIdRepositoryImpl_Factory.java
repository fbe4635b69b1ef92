/*
 * Declares a Dagger Factory typed to FindByIdRepositoryImpl; its metadata annotations carry no
 * arguments, so no scope and no qualifier are listed for this binding.
 */
package com.galrovio.tmdb.data.find;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindByIdRepositoryImpl_Factory implements Factory<FindByIdRepositoryImpl> {
  @Override
  public FindByIdRepositoryImpl get() {
    throw null;
  }
}
