/*
 * Dagger Factory for ReviewsListScreenViewModel, marked with empty scope and qualifier metadata,
 * so that the generated component can request the view model through its get method.
 */
package com.galrovio.tmdb.ui.reviews_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReviewsListScreenViewModel_Factory implements Factory<ReviewsListScreenViewModel> {
  @Override
  public ReviewsListScreenViewModel get() {
    throw null;
  }
}
