/*
 * Turns a remove tap on an account list item into an analytics event plus a view model action,
 * with the movie or TV show path fixed by the kind given at construction.
 */
package com.galrovio.tmdb.ui.account_data

import com.galrovio.tmdb.ui.utils.reportMetricaEvent

// Kind 0 removes a movie, any other kind removes a TV show.
class AccountDataRemoveClick(
    private val screenType: AccountDataScreenType,
    private val viewModel: AccountDataScreenViewModel,
    private val kind: Int
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        when (kind) {
            0 -> {
                reportMetricaEvent("AccountDataScreen Content OnRemoveMovieClick", mapOf("Type" to screenType))
                // p1 is the item id and goes into the action unchanged; in both branches the event
                // is reported before the action is sent.
                viewModel.onAction((AccountDataScreenAction.RemoveMovieItem(p1)))
            }
            else -> {
                reportMetricaEvent("AccountDataScreen Content OnRemoveTvShowClick", mapOf("Type" to screenType))
                viewModel.onAction(AccountDataScreenAction.RemoveTvShowItem(p1))
            }
        }
    }
}
