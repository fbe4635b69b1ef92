/*
 * Declares a Dagger Factory typed to FindByIdService; its scope and qualifier metadata annotations
 * are given no arguments, so neither is listed here.
 */
package com.galrovio.tmdb.data.find;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindByIdService_Factory implements Factory<FindByIdService> {
  @Override
  public FindByIdService get() {
    throw null;
  }
}
