/*
 * Chooses one of seven screen pieces by an integer mode and passes it a single untyped argument,
 * cast to the type that piece takes. Modes 0 to 5 map to fixed composables. Every other value,
 * negatives included, falls through to AccountHeader.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.account.Account
import com.galrovio.tmdb.models.domain.common.Genre
import com.galrovio.tmdb.models.domain.common.ReleaseDates
import com.galrovio.tmdb.models.domain.trending.TimeWindow
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.ui.login.LogInContent
import com.galrovio.tmdb.ui.main.MainScreenBottomBar
import com.galrovio.tmdb.ui.main.content.TrendingTitleContent
import com.galrovio.tmdb.ui.movie_details.content.ReleaseDatesItem
import com.galrovio.tmdb.ui.profile.AccountHeader
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList

class ScreenContentLambda(
    private val mode: Int,
    private val arg: Any
) {
    @Composable
    operator fun invoke() {
        // The argument must match the mode: mode 3 needs a NavHostController, and mode 2 needs a
        // () -> Unit. A mismatch throws a ClassCastException during composition.
        when (mode) {
            0 -> GenresContent(arg as PersistentList<Genre>)
            1 -> TvShowWatchProvider(arg as TvShow)
            2 -> LogInContent(arg as () -> Unit)
            3 -> MainScreenBottomBar(arg as NavHostController)
            4 -> TrendingTitleContent(arg as MutableState<TimeWindow>)
            5 -> ReleaseDatesItem(arg as ReleaseDates)
            else -> AccountHeader(arg as Account)
        }
    }
}
