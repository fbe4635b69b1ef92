/*
 * Re-runs one of twenty-two composables when Compose restarts a group, choosing the target by the
 * integer kind fixed at construction. Each instance holds two untyped arguments and the change
 * flags of the original call. invoke casts those arguments back to the types the chosen composable
 * expects. Kind and argument types must agree, because a mismatched pair fails with a cast
 * exception as soon as the restart runs. Every branch passes on the same composer it receives, so
 * the call is recorded in the group being restarted.
 */
package com.galrovio.tmdb.ui.account_lists

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.Translation
import com.galrovio.tmdb.models.domain.common.TranslationData
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.domain.people.person.Person
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.models.presentation.ImageQuality
import com.galrovio.tmdb.ui.ads.AdBannerHeight
import com.galrovio.tmdb.ui.ads.adBannerView
import com.galrovio.tmdb.ui.common.EpisodeItem
import com.galrovio.tmdb.ui.common.MoreButton
import com.galrovio.tmdb.ui.common.RatingBadge
import com.galrovio.tmdb.ui.common.SeasonItem
import com.galrovio.tmdb.ui.common.dialogs.ExternalIdsDialog
import com.galrovio.tmdb.ui.common.dialogs.TranslationItem
import com.galrovio.tmdb.ui.common.dialogs.TranslationsBottomSheetDialog
import com.galrovio.tmdb.ui.login.LogInScreen
import com.galrovio.tmdb.ui.login.LogInScreenViewModel
import com.galrovio.tmdb.ui.main.home.HomeScreen
import com.galrovio.tmdb.ui.main.home.HomeScreenViewModel
import com.galrovio.tmdb.ui.main.movies.MoviesScreen
import com.galrovio.tmdb.ui.main.movies.MoviesScreenViewModel
import com.galrovio.tmdb.ui.main.people.PeopleScreen
import com.galrovio.tmdb.ui.main.people.PeopleScreenViewModel
import com.galrovio.tmdb.ui.main.search.content.search.CollectionItem
import com.galrovio.tmdb.ui.main.search.content.search.CompanyItem
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsScreen
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsScreenViewModel
import com.galrovio.tmdb.ui.person_details.content.PersonDetailsHeaderContent
import com.galrovio.tmdb.ui.profile.ProfileScreen
import com.galrovio.tmdb.ui.profile.ProfileScreenViewModel
import com.galrovio.tmdb.ui.search_more.content.KeywordItem
import com.galrovio.tmdb.ui.settings.SettingsScreen
import com.galrovio.tmdb.ui.settings.SettingsScreenViewModel
import com.galrovio.tmdb.ui.settings.content.ImageQualityItem
import com.galrovio.tmdb.ui.tv_show_details.content.TvShowDetailsAboutContent

/**
 * Restart lambda shared by several composables: re-invokes the composable selected by [kind]
 * with the two captured arguments and the captured change flags.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    val first: Any?,
    val changed: Int,
    val kind: Int,
    val second: Any?
) : (Composer, Int) -> Unit {

    /**
     * The changedParam argument is never read. The flags passed on come only from the captured
     * changed value, so every restart reuses the flags of the call that created this lambda.
     */
    override fun invoke(composer: Composer, changedParam: Int) {
        // Kinds 0, 9, 10, 11, 12, 15, 17 and 19 share one shape: a NavController first and a
        // screen view model second. The other kinds pass other pairs, such as an item model with
        // its click callback or a Modifier with a value.
        when (kind) {
            0 -> {
                val navController = first as NavController
                // Or-ing in 1 sets the lowest bit, which Compose reads as a forced call, so the
                // composable re-runs instead of skipping. For example, a captured value of 6
                // becomes 7 before updateChangedFlags adjusts it for the restart.
                val flags = updateChangedFlags(changed or 1)
                // The view model captured when this lambda was built is passed again on each
                // restart, so the screen gets the same instance every time.
                AccountListsScreen(navController, second as AccountListsScreenViewModel, composer, flags)
            }
            1 -> {
                val id = first as String
                val flags = updateChangedFlags(changed or 1)
                adBannerView(id, second as AdBannerHeight, composer, flags)
            }
            2 -> {
                val flags = updateChangedFlags(changed or 1)
                // Here the Modifier comes first and the rating second. The rating is cast to a
                // nullable Double, so a null second argument passes through instead of failing.
                RatingBadge(first as Modifier, second as Double?, composer, flags)
            }
            3 -> {
                val title = first as String
                val onClick = second as () -> Unit
                MoreButton(title, onClick, composer, updateChangedFlags(changed or 1))
            }
            4 -> {
                val season = first as TvShowSeason
                // The cast checks only that the object is a one-argument function, because the
                // parameter type is erased at runtime. A lambda of the wrong type fails only when
                // SeasonItem calls it with a season.
                val onClick = second as (TvShowSeason) -> Unit
                SeasonItem(season, onClick, composer, updateChangedFlags(changed or 1))
            }
            5 -> {
                val episode = first as TvShowEpisode
                val onClick = second as (Int, Int) -> Unit
                EpisodeItem(episode, onClick, composer, updateChangedFlags(changed or 1))
            }
            6 -> {
                val externalIds = first as ExternalIds
                val onDismissRequest = second as () -> Unit
                ExternalIdsDialog(externalIds, onDismissRequest, composer, updateChangedFlags(changed or 1))
            }
            7 -> {
                val translation = first as Translation
                val translationData = second as TranslationData
                TranslationItem(translation, translationData, composer, updateChangedFlags(changed or 1))
            }
            8 -> {
                // The List element type is erased as well, so only the list itself is checked
                // here. Elements that are not Translation fail later, when the dialog reads them.
                val translations = first as List<Translation>
                val onDismissRequest = second as () -> Unit
                TranslationsBottomSheetDialog(translations, onDismissRequest, composer, updateChangedFlags(changed or 1))
            }
            9 -> {
                val navController = first as NavController
                val flags = updateChangedFlags(changed or 1)
                LogInScreen(navController, second as LogInScreenViewModel, composer, flags)
            }
            10 -> {
                val navController = first as NavController
                val flags = updateChangedFlags(changed or 1)
                HomeScreen(navController, second as HomeScreenViewModel, composer, flags)
            }
            11 -> {
                val navController = first as NavController
                val flags = updateChangedFlags(changed or 1)
                MoviesScreen(navController, second as MoviesScreenViewModel, composer, flags)
            }
            12 -> {
                val navController = first as NavController
                val flags = updateChangedFlags(changed or 1)
                PeopleScreen(navController, second as PeopleScreenViewModel, composer, flags)
            }
            13 -> {
                val collection = first as Collection
                val onClick = second as () -> Unit
                CollectionItem(collection, onClick, composer, updateChangedFlags(changed or 1))
            }
            14 -> {
                val company = first as Company
                val onCompanyClick = second as (Int) -> Unit
                CompanyItem(company, onCompanyClick, composer, updateChangedFlags(changed or 1))
            }
            15 -> {
                val navController = first as NavController
                val flags = updateChangedFlags(changed or 1)
                TvShowsScreen(navController, second as TvShowsScreenViewModel, composer, flags)
            }
            16 -> {
                // The Person is taken from second and the Modifier from first, and the Modifier is
                // then passed as the leading argument. If the captured arguments were swapped, the
                // Person cast would fail.
                val person = second as Person
                val flags = updateChangedFlags(changed or 1)
                PersonDetailsHeaderContent(first as Modifier, person, composer, flags)
            }
            17 -> {
                val navController = first as NavController
                val flags = updateChangedFlags(changed or 1)
                ProfileScreen(navController, second as ProfileScreenViewModel, composer, flags)
            }
            18 -> {
                val keyword = first as Keyword
                val onClick = second as () -> Unit
                KeywordItem(keyword, onClick, composer, updateChangedFlags(changed or 1))
            }
            19 -> {
                val navController = first as NavController
                val flags = updateChangedFlags(changed or 1)
                SettingsScreen(navController, second as SettingsScreenViewModel, composer, flags)
            }
            20 -> {
                val imageQuality = first as ImageQuality
                val onImageQualityChange = second as (ImageQuality) -> Unit
                ImageQualityItem(imageQuality, onImageQualityChange, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                // Every kind not matched above, including negative values and values over 20,
                // lands here. It is then handled as TvShowDetailsAboutContent, with a TvShow
                // expected first.
                val tvShow = first as TvShow
                val onCompanyClick = second as (Int) -> Unit
                val flags = updateChangedFlags(changed or 1)
                TvShowDetailsAboutContent(tvShow, onCompanyClick as TvShowsClickHandler, composer, flags)
            }
        }
    }
}
