/*
 * Calls one of eighteen composables again, chosen by id, with three captured arguments plus the
 * composer, so a single class can act as the restart lambda for all of them. Each branch casts the
 * first, second and third slots to that composable's parameter types and forwards a changed mask
 * built from the stored changed value. Two secondary constructors fix the id and slot order for
 * BottomBarNavHost and MovieCollectionContent. Every other caller passes the id and slots directly
 * and must match the cast order of its branch.
 */
package com.galrovio.tmdb.ui.account_data

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import coil.compose.h_2

import com.galrovio.tmdb.models.domain.common.ContentRatings
import com.galrovio.tmdb.models.domain.common.Credits
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.presentation.ImageQuality
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.account_data.content.ContentClickLambda
import com.galrovio.tmdb.ui.account_list_details.content.RemoveItemDialog
import com.galrovio.tmdb.ui.account_list_details.content.UpdateListDialog
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewMovieContent
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreen
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenParams
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenViewModel
import com.galrovio.tmdb.ui.common.RatingContent
import com.galrovio.tmdb.ui.image.ImagesScreen
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.image.ImagesScreenViewModel
import com.galrovio.tmdb.ui.main.BottomBarNavHost
import com.galrovio.tmdb.ui.main.MainScreenLambda
import com.galrovio.tmdb.ui.main.content.TrendingItemsRow
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.media_content.MediaContentScreen
import com.galrovio.tmdb.ui.media_content.MediaContentScreenParams
import com.galrovio.tmdb.ui.media_content.MediaContentScreenViewModel
import com.galrovio.tmdb.ui.movie_collection.MovieCollectionContent
import com.galrovio.tmdb.ui.movies_list.MoviesListScreen
import com.galrovio.tmdb.ui.movies_list.MoviesListScreenViewModel
import com.galrovio.tmdb.ui.movies_list.MoviesScreenType
import com.galrovio.tmdb.ui.profile.AccountButtonItem
import com.galrovio.tmdb.ui.review_details.ReviewDetailsScreen
import com.galrovio.tmdb.ui.review_details.ReviewDetailsScreenViewModel
import com.galrovio.tmdb.ui.season_details.content.EpisodesContent
import com.galrovio.tmdb.ui.settings.content.ImageQualityDialog
import com.galrovio.tmdb.ui.settings.content.LanguageItem
import com.galrovio.tmdb.ui.tv_shows_list.TvShowsListScreen
import com.galrovio.tmdb.ui.tv_shows_list.TvShowsListScreenViewModel
import com.galrovio.tmdb.ui.tv_shows_list.TvShowsScreenType

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap

/**
 * Recomposition lambda shared by several composables; [id] selects the composable
 * that is called again with the captured arguments.
 */
class ScreenContentLambda(
    val changed: Int,
    val id: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Stores the controller in the first slot and the modifier in the second under id 7, and
     * branch 7 puts them back in the order modifier, host controller, controller.
     */
    constructor(
        modifier: Modifier,
        bottomBarNavController: NavHostController,
        navController: NavController,
        changed: Int,
    ) : this(changed, 7, navController, modifier, bottomBarNavController)

    /**
     * Stores the controller first and the collection second under id 10, so branch 10 swaps them
     * when it calls MovieCollectionContent.
     */
    constructor(
        collection: Collection,
        navController: NavController,
        onClick: TvShowsClickHandler,
        changed: Int,
    ) : this(changed, 10, navController, collection, onClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Each branch ORs bit 0 into the stored changed mask before updateChangedFlags, which the
        // Compose runtime treats as a forced call; for example, a stored 6 becomes 7. The flags
        // argument passed to invoke is not read. Any id not listed, 17 and above or negative,
        // renders TvShowsListScreen.
        when (id) {
            // Screen branches 0, 3, 6, 9 and 13 share one slot layout: the controller, then the
            // view model, then a type, params object or string in the third slot.
            0 -> AccountDataScreen(
                first as NavController,
                second as AccountDataScreenViewModel,
                third as AccountDataScreenType,
                composer,
                updateChangedFlags(changed or 1)
            )
            1 -> RemoveItemDialog(
                first as String,
                second as MutableState<Boolean>,
                third as () -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            2 -> UpdateListDialog(
                first as MutableState<Boolean>,
                second as ListResponse,
                third as h_2,
                composer,
                updateChangedFlags(changed or 1)
            )
            3 -> CastAndCrewScreen(
                first as NavController,
                second as CastAndCrewScreenViewModel,
                third as CastAndCrewScreenParams,
                composer,
                updateChangedFlags(changed or 1)
            )
            // The third slot must be a ContentClickLambda, not a plain function type, so only that
            // class passes the cast.
            4 -> CastAndCrewMovieContent(
                first as Credits,
                second as MediaType,
                third as ContentClickLambda,
                composer,
                updateChangedFlags(changed or 1)
            )
            // All three slots may hold null here, because every cast target is nullable.
            5 -> RatingContent(
                first as ContentRatings?,
                second as String?,
                third as Int?,
                composer,
                updateChangedFlags(changed or 1)
            )
            6 -> ImagesScreen(
                first as NavController,
                second as ImagesScreenViewModel,
                third as ImagesScreenParams,
                composer,
                updateChangedFlags(changed or 1)
            )
            7 -> BottomBarNavHost(
                second as Modifier,
                third as NavHostController,
                first as NavController,
                composer,
                updateChangedFlags(changed or 1)
            )
            // The cast checks only that the object is a PersistentList, since element types are
            // erased, so nothing about the items is verified here.
            8 -> TrendingItemsRow(
                first as PersistentList<Nothing>,
                second as (Any?) -> Unit,
                third as (Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            9 -> MediaContentScreen(
                first as NavController,
                second as MediaContentScreenViewModel,
                third as MediaContentScreenParams,
                composer,
                updateChangedFlags(changed or 1)
            )
            10 -> MovieCollectionContent(
                second as Collection,
                first as NavController,
                third as TvShowsClickHandler,
                composer,
                updateChangedFlags(changed or 1)
            )
            // Here the screen type sits in the second slot and the view model in the third, the
            // same layout the else branch uses for TV shows.
            11 -> MoviesListScreen(
                first as NavController,
                second as MoviesScreenType,
                third as MoviesListScreenViewModel,
                composer,
                updateChangedFlags(changed or 1)
            )
            12 -> AccountButtonItem(
                first as String,
                second as ImageVector,
                third as () -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            // Unlike the other screen branches, the third slot here is a String rather than a
            // params object.
            13 -> ReviewDetailsScreen(
                first as NavController,
                second as ReviewDetailsScreenViewModel,
                third as String,
                composer,
                updateChangedFlags(changed or 1)
            )
            // As in branch 8, the cast does not check the list's element type.
            14 -> EpisodesContent(
                first as MutableState<Boolean>,
                second as PersistentList<Nothing>,
                third as MainScreenLambda,
                composer,
                updateChangedFlags(changed or 1)
            )
            // This is the only branch that puts a no-argument callback first, and its third slot
            // takes an (Any?) -> Unit.
            15 -> ImageQualityDialog(
                first as () -> Unit,
                second as ImageQuality,
                third as (Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            // The second slot must be a PersistentMap of String to String, and as with the lists,
            // the cast does not check its key and value types.
            16 -> LanguageItem(
                first as Language,
                second as PersistentMap<String, String>,
                third as (Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> TvShowsListScreen(
                first as NavController,
                second as TvShowsScreenType,
                third as TvShowsListScreenViewModel,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
