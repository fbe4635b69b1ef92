/*
 * Defers sending an Init action to one of three screen view models until Kotlin calls invoke() on
 * it as a no-argument lambda. The constructor stores the view model, an integer id and a selector,
 * and invoke uses the selector to choose both the cast and the action type.
 */
package com.galrovio.tmdb.ui.account_list_details;

import androidx.lifecycle.ViewModel;

import com.galrovio.tmdb.ui.movie_details.MovieDetailsScreenAction;
import com.galrovio.tmdb.ui.movie_details.MovieDetailsScreenViewModel;
import com.galrovio.tmdb.ui.tv_show_details.TvShowDetailsScreenAction;
import com.galrovio.tmdb.ui.tv_show_details.TvShowDetailsScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitActionDispatcher implements Function0 {
    /**
     * Selector: 0 targets the account list details screen, 1 the movie details screen, and any
     * other value the TV show details screen.
     */
    public final int kind;
    /**
     * Passed unchanged into whichever Init action is built, so it also serves as the movie or show
     * id for kinds 1 and 2.
     */
    public final int listId;
    public final ViewModel viewModel;

    public InitActionDispatcher(ViewModel viewModel, int id, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.listId = id;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ViewModel viewModel = this.viewModel;
        int listId = this.listId;
        // The cast must match the kind. For example, kind 1 with an
        // AccountListDetailsScreenViewModel throws ClassCastException before any action is sent.
        switch (kind) {
            case 0:
                ((AccountListDetailsScreenViewModel) viewModel).onAction(new AccountListDetailsScreenAction.Init(listId));
                return Unit.INSTANCE;
            case 1:
                ((MovieDetailsScreenViewModel) viewModel).onAction(new MovieDetailsScreenAction.Init(listId));
                return Unit.INSTANCE;
            default:
                ((TvShowDetailsScreenViewModel) viewModel).onAction(new TvShowDetailsScreenAction.Init(listId));
                return Unit.INSTANCE;
        }
    }
}
