/*
 * Supplies a discover request for one keyword when invoked. Each invoke reads the repository and
 * keyword id from the view model, so it uses their values at that moment. Every other filter
 * argument is null, and the keyword id sits one slot after the place the company id takes in the
 * company details calls.
 */
package com.galrovio.tmdb.ui.keywords;

import com.galrovio.tmdb.data.discover.DiscoverRepository;

import kotlin.jvm.functions.Function0;

/* Builds a discover request filtered by the view model's keyword; variant 0 uses the first discover call, any other the second. */
public final class KeywordsLoadFunction implements Function0 {
    /**
     * Fixed at construction; only 0 is told apart, so any other value takes the default branch.
     */
    public final int variant;
    public final KeywordsScreenViewModel viewModel;

    public KeywordsLoadFunction(KeywordsScreenViewModel keywordsScreenViewModel, int variant) {
        this.variant = variant;
        this.viewModel = keywordsScreenViewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    KeywordsScreenViewModel model = this.viewModel;
                    return DiscoverRepository.DefaultImpls.discoverMovies(model.discoverRepository, null, null, null, null, null, null,
                            String.valueOf(model.keywordId), null, null, null, -8388609, 31);
                }
            default:
                {
                    KeywordsScreenViewModel model = this.viewModel;
                    return DiscoverRepository.DefaultImpls.discoverTv(model.discoverRepository, null, null, null, null, null, null,
                            String.valueOf(model.keywordId), null, -1048577);
                }
        }
    }
}
