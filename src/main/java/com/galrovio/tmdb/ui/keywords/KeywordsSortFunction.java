/*
 * Supplies a discover request for one keyword, ordered by a sort change. On invoke it reads the
 * repository and keyword id from the view model and the sort type and order from the stored
 * action. Variant 0 goes to discoverMovies and any other variant to discoverTv. In both calls the
 * sort type and order fill the two slots after the repository, the keyword id keeps the slot it
 * has in the load function, and the remaining filters stay null.
 */
package com.galrovio.tmdb.ui.keywords;

import com.galrovio.tmdb.data.discover.DiscoverRepository;

import kotlin.jvm.functions.Function0;

/* Same discover request as the load function, with the sort settings of the action applied. */
public final class KeywordsSortFunction implements Function0 {
    public final int variant;
    public final KeywordsScreenViewModel viewModel;
    /**
     * Kept as given; its sortType and sortOrder are read at each invoke, so they are not fixed at
     * construction.
     */
    public final KeywordsScreenAction.OnSortChange sortChange;

    public KeywordsSortFunction(KeywordsScreenViewModel keywordsScreenViewModel, KeywordsScreenAction.OnSortChange onSortChange, int variant) {
        this.variant = variant;
        this.viewModel = keywordsScreenViewModel;
        this.sortChange = onSortChange;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    KeywordsScreenViewModel model = viewModel;
                    DiscoverRepository repository = model.discoverRepository;
                    String keywordId = String.valueOf(model.keywordId);
                    KeywordsScreenAction.OnSortChange change = this.sortChange;
                    return DiscoverRepository.DefaultImpls.discoverMovies(repository, change.sortType, change.sortOrder, null, null, null, null,
                            keywordId, null, null, null, -8388621, 31);
                }
            default:
                {
                    KeywordsScreenViewModel model = viewModel;
                    DiscoverRepository repository = model.discoverRepository;
                    String keywordId = String.valueOf(model.keywordId);
                    KeywordsScreenAction.OnSortChange change = this.sortChange;
                    return DiscoverRepository.DefaultImpls.discoverTv(repository, change.sortType, change.sortOrder, null, null, null, null,
                            keywordId, null, -1048589);
                }
        }
    }
}
