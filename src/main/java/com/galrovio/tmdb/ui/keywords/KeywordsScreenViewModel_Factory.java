package com.galrovio.tmdb.ui.keywords;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The annotations carry no scope or qualifier, so no caching is implied.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeywordsScreenViewModel_Factory implements Factory<KeywordsScreenViewModel> {

    // This factory is never used to build the view model; it always throws.
    @Override
    public final KeywordsScreenViewModel get() {
        throw null;
    }
}
