/*
 * Turns one untyped callback from the TV show details screen into a view model action. The kind
 * fixed at construction decides how the argument is cast, which analytics event is reported and
 * which action is sent. Each branch reports its event first, then calls onAction.
 */
package com.galrovio.tmdb.ui.tv_show_details

import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

// kind 0 reports a rating change, 1 creates a new list, anything else adds to a list
class TvShowDetailsActionListener(
    val viewModel: TvShowDetailsScreenViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Int argument makes this cast throw before any event is reported or
                // action sent.
                val rating = arg as Int
                reportMetricaEvent("TvShowDetailsScreen OnRatingChange", null)
                viewModel.onAction(TvShowDetailsScreenAction.OnRatingChange(rating))
            }
            1 -> {
                val params = arg as CreateListParams
                reportMetricaEvent("TvShowDetailsScreen OnCreateNewListClick", null)
                viewModel.onAction(TvShowDetailsScreenAction.OnCreateNewList(params))
            }
            else -> {
                // The same Int cast also serves as the list id passed to OnAddToListList.
                val itemId = arg as Int
                reportMetricaEvent("TvShowDetailsScreen OnAddToListClick", null)
                viewModel.onAction(TvShowDetailsScreenAction.OnAddToListList(
                    listId = itemId))
            }
        }
    }
}
