package com.galrovio.tmdb.ui.company_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The annotations carry no scope or qualifier, so no caching is implied for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompanyDetailsScreenViewModel_Factory implements Factory<CompanyDetailsScreenViewModel> {

    // This factory is never used to build the view model; it always throws.
    @Override
    public final CompanyDetailsScreenViewModel get() {
        throw null;
    }
}
