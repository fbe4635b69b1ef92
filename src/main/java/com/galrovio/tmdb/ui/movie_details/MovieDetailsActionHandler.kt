/*
 * Adapts one view-model callback to an untyped action handler: each call logs a metric event, then
 * forwards the cast payload as the matching screen action.
 */
package com.galrovio.tmdb.ui.movie_details

import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

// kind picks the callback: 0 = rating change, 1 = create new list, otherwise add to list
private class MovieDetailsActionHandler(
    private val viewModel: MovieDetailsScreenViewModel,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(action: Any) {
        // The payload is cast without checks, so a wrong type for the chosen kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                reportMetricaEvent("MovieDetailsScreen OnRatingChange", null)
                viewModel.onAction(MovieDetailsScreenAction.OnRatingChange(action as Int))
            }

            1 -> {
                reportMetricaEvent("MovieDetailsScreen OnCreateNewListClick", null)
                viewModel.onAction(MovieDetailsScreenAction.OnCreateNewList(action as CreateListParams))
            }

            else -> {
                // Any kind other than 0 or 1 lands here.
                reportMetricaEvent("MovieDetailsScreen OnAddToListClick", null)
                viewModel.onAction(MovieDetailsScreenAction.OnAddToListList(action as Int))
            }
        }
    }
}
