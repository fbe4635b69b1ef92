/*
 * Dagger Factory for ReviewsRepository: injection requests for that type go through get(), and the
 * metadata annotations list neither a scope nor a qualifier.
 */
package com.galrovio.tmdb.di.reviews;

import com.galrovio.tmdb.data.review.ReviewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewsModule_ProvideReviewsRepositoryFactory implements Factory<ReviewsRepository> {
  @Override
  public final ReviewsRepository get() {
    throw null;
  }
}
