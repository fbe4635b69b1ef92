package com.galrovio.tmdb.ui.episode_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The annotations carry no scope or qualifier, so nothing here caches the instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpisodeDetailsScreenViewModel_Factory implements Factory<EpisodeDetailsScreenViewModel> {

    // This factory is never used to build the view model; it always throws.
    @Override
    public final EpisodeDetailsScreenViewModel get() {
        throw null;
    }
}
