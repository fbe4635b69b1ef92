/*
 * Supplies a discover request for one company, ordered by a sort change. On invoke it reads the
 * repository and company id from the view model and the sort type and order from the stored
 * action. Variant 0 goes to discoverMovies and any other variant to discoverTv. In both calls the
 * sort type and order fill the two slots after the repository, the company id keeps the slot it
 * has in the load function, and the remaining filters stay null.
 */
package com.galrovio.tmdb.ui.company_details;

import com.galrovio.tmdb.data.discover.DiscoverRepository;

import kotlin.jvm.functions.Function0;

/* Same discover request as the load function, with the sort settings of the action applied. */
public final class CompanyDetailsSortFunction implements Function0 {
    public final int variant;
    public final CompanyDetailsScreenViewModel viewModel;
    /**
     * Kept as given; its sortType and sortOrder are read at each invoke, so they are not fixed at
     * construction.
     */
    public final CompanyDetailsScreenAction.OnSortChange sortChange;

    public CompanyDetailsSortFunction(CompanyDetailsScreenViewModel companyDetailsScreenViewModel, CompanyDetailsScreenAction.OnSortChange onSortChange, int variant) {
        this.variant = variant;
        this.viewModel = companyDetailsScreenViewModel;
        this.sortChange = onSortChange;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    CompanyDetailsScreenViewModel model = this.viewModel;
                    DiscoverRepository repository = model.discoverRepository;
                    String companyId = String.valueOf(model.companyId);
                    CompanyDetailsScreenAction.OnSortChange change = sortChange;
                    return DiscoverRepository.DefaultImpls.discoverMovies(repository, change.sortType, change.sortOrder, null, null, null,
                            companyId, null, null, null, null, -1048589, 31);
                }
            default:
                {
                    CompanyDetailsScreenViewModel model = this.viewModel;
                    DiscoverRepository repository = model.discoverRepository;
                    String companyId = String.valueOf(model.companyId);
                    CompanyDetailsScreenAction.OnSortChange change = sortChange;
                    return DiscoverRepository.DefaultImpls.discoverTv(repository, change.sortType, change.sortOrder, null, null, null,
                            companyId, null, null, -262157);
                }
        }
    }
}
