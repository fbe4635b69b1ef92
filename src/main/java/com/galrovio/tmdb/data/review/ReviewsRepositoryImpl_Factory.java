/*
 * Declares a Dagger Factory typed to ReviewsRepositoryImpl; its scope and qualifier metadata
 * annotations carry no arguments, so neither is listed here.
 */
package com.galrovio.tmdb.data.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewsRepositoryImpl_Factory implements Factory<ReviewsRepositoryImpl> {
  @Override
  public ReviewsRepositoryImpl get() {
    throw null;
  }
}
