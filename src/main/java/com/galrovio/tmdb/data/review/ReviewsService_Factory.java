/*
 * Declares a Dagger Factory typed to ReviewsService; its scope and qualifier metadata annotations
 * carry no arguments, so neither is listed for it.
 */
package com.galrovio.tmdb.data.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewsService_Factory implements Factory<ReviewsService> {
  @Override
  public ReviewsService get() {
    throw null;
  }
}
