/*
 * Packs several unrelated click and list callbacks into one Function1 type, choosing the behaviour
 * by index and reading its two captured values through unchecked casts fixed by that same index.
 * Cases 0 to 2 ignore the argument and pass a captured item to a captured callback. Cases 3 and 4
 * read the argument, report an event and navigate. Case 5 fills a lazy list with episode rows, and
 * any other index removes a pending Runnable from a Handler.
 */
package com.galrovio.tmdb.ui.account_data.content

import android.os.Handler
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenParams
import com.galrovio.tmdb.ui.main.MainScreenLambda
import com.galrovio.tmdb.ui.media_content.MediaContentScreenParams
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.season_details.content.EpisodesContentTypeFunction
import com.galrovio.tmdb.ui.season_details.content.EpisodesItemContent
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import kotlinx.collections.immutable.PersistentList

/**
 * The index fixes the runtime types of capturedFirst, capturedSecond and p1. A mismatch between
 * them is not caught when the object is built; it surfaces only as a cast exception when invoke
 * runs.
 */
class ContentClickLambda(val index: Int, val capturedFirst: Any?, val capturedSecond: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            // Cases 0 and 1 pass the list item's id through intOrMinusOne, so the captured
            // callback gets an Int rather than the raw id, and p1 is never read.
            0 -> (capturedFirst as Function1<Int, Unit>).invoke((capturedSecond as MovieListResult).id.intOrMinusOne())
            1 -> (capturedFirst as Function1<Int, Unit>).invoke((capturedSecond as TvShowListResult).id.intOrMinusOne())
            2 -> {
                (capturedFirst as Function1<MediaResult, Unit>).invoke(capturedSecond as MediaResult)
            }
            3 -> {
                val personId = p1 as Int
                val screenParams = capturedFirst as CastAndCrewScreenParams
                val navController = capturedSecond as NavController
                // The event is reported before navigating. It is tagged with the media type from
                // the captured screen params, not with anything about the clicked person.
                reportMetricaEvent(event = "CastAndCrewScreen OnPersonClick", params = mapOf("Type" to screenParams.mediaType))
                navController.navigateTo(Screen.PersonDetails(personId))
            }
            4 -> {
                // The cast makes p1 a MediaContentType for the params below.
                p1 as MediaContentType
                val movie = capturedFirst as Movie
                val navController = capturedSecond as NavController
                reportMetricaEvent(event = "MovieDetailsScreen MediaContent OnMoreMediaClick")
                navController.navigateTo(
                    Screen.MediaContent(
                        MediaContentScreenParams(
                            id = movie.id.intOrMinusOne(),
                            mediaType = MediaType.MOVIE,
                            mediaContentType = p1
                        )
                    )
                )
            }
            5 -> {
                val scope = p1 as LazyListScope
                val episodes = capturedFirst as PersistentList<TvShowEpisode>
                // With key left null, Compose keys each row by its position. Both the row content
                // type and the row content are built from the same episodes list, with the
                // captured MainScreenLambda handed to the content builder.
                scope.items(
                    count = episodes.size,
                    key = null,
                    contentType = EpisodesContentTypeFunction(episodes),
                    itemContent = EpisodesItemContent(
                        episodes,
                        capturedSecond as MainScreenLambda
                    )
                )
            }
            else -> (capturedFirst as Handler).removeCallbacks(capturedSecond as Runnable)
        }
    }
}
