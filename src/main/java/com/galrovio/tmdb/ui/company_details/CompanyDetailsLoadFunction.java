/*
 * Supplies a discover request for one company when invoked. On each invoke it reads the repository
 * and company id from the view model, so it uses their values at that moment. Both branches call
 * through DefaultImpls, with the company id as the only filter that is not null.
 */
package com.galrovio.tmdb.ui.company_details;

import com.galrovio.tmdb.data.discover.DiscoverRepository;

import kotlin.jvm.functions.Function0;

/* Builds a discover request filtered by the view model's company; variant 0 uses the first discover call, any other the second. */
public final class CompanyDetailsLoadFunction implements Function0 {
    /**
     * Fixed at construction; only 0 is told apart, so any other value, negative ones included,
     * takes the default branch.
     */
    public final int variant;
    public final CompanyDetailsScreenViewModel viewModel;

    public CompanyDetailsLoadFunction(CompanyDetailsScreenViewModel companyDetailsScreenViewModel, int variant) {
        this.variant = variant;
        this.viewModel = companyDetailsScreenViewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    CompanyDetailsScreenViewModel model = viewModel;
                    return DiscoverRepository.DefaultImpls.discoverMovies(model.discoverRepository, null, null, null, null, null,
                            String.valueOf(model.companyId), null, null, null, null, -1048577, 31);
                }
            default:
                {
                    CompanyDetailsScreenViewModel model = viewModel;
                    return DiscoverRepository.DefaultImpls.discoverTv(model.discoverRepository, null, null, null, null, null,
                            String.valueOf(model.companyId), null, null, -262145);
                }
        }
    }
}
