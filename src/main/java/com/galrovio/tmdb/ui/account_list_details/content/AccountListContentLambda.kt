/*
 * Stores a kind and four untyped arguments so that one of several composable calls can be run
 * again later with a fresh Composer. A constructor fills the four slots and either fixes the kind
 * or takes it from the caller. invoke casts the slots back to the parameter types that kind needs
 * and calls the matching composable with the stored changed mask. Each constructor must put every
 * argument in the slot its branch reads, because the casts are only checked at run time, and a
 * mismatch surfaces as a ClassCastException during recomposition.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.models.domain.people.person.Person
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.account_list_details.AccountListItemRemoveHandler
import com.galrovio.tmdb.ui.common.SortAction
import com.galrovio.tmdb.ui.common.dialogs.AddToListDialog
import com.galrovio.tmdb.ui.image.ImageInteractionHandler
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.media_content.Content
import com.galrovio.tmdb.ui.media_content.MediaContentScreenParams
import com.galrovio.tmdb.ui.media_content.MediaContentScreenState
import com.galrovio.tmdb.ui.person_details.PersonDetailsContent
import com.galrovio.tmdb.ui.person_details.content.CreditItem
import com.galrovio.tmdb.ui.search_more.SearchMoreScreen
import com.galrovio.tmdb.ui.search_more.SearchMoreScreenViewModel
import com.galrovio.tmdb.ui.search_more.SearchType
import com.galrovio.tmdb.ui.settings.content.CountriesDialog
import com.galrovio.tmdb.ui.settings.content.LanguagesDialog
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.Flow

/**
 * Recomposition entry for several composables; [kind] selects which one is called
 * with the four captured arguments.
 */
class AccountListContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke: 0 to 9 each name one composable, and any other value falls
     * through to LanguagesDialog.
     */
    val kind: Int

    /**
     * The slots are not in parameter order for every kind: which argument lands in first to fourth
     * depends on the constructor that filled them.
     */
    val first: Any?

    val fourth: Any?

    val second: Any?

    val third: Any?

    val changed: Int

    /**
     * Fixes kind 4 and stores the add-to-list state in first, the flow in second, the callback in
     * third and the create-list state in fourth, which is the layout branch 4 reads back.
     */
    constructor(
        addToListDialogState: MutableState<*>,
        createListDialogState: MutableState<*>,
        listsFlow: Flow<*>,
        onListClick: Function1<*, *>,
        changed: Int
    ) {
        this.kind = 4
        this.first = addToListDialogState
        this.fourth = createListDialogState
        this.second = listsFlow
        this.third = onListClick
        this.changed = changed
    }

    /**
     * Takes its kind from the caller: 9 for the countries dialog, or any unlisted value for the
     * languages dialog. These are the two branches that expect the selection in fourth and the
     * callback in third.
     */
    constructor(
        showDialog: MutableState<*>,
        items: PersistentMap<*, *>,
        selected: Any?,
        onChange: Function1<*, *>,
        changed: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = showDialog
        this.second = items
        this.fourth = selected
        this.third = onChange
        this.changed = changed
    }

    /**
     * Fixes kind 6 and puts the movie handler in third and the TV show handler in second. Branch 6
     * reverses this swap when it passes them to PersonDetailsContent in movie, then TV show,
     * order.
     */
    constructor(
        person: Person,
        onMovieClick: TvShowsClickHandler,
        onTvShowClick: TvShowsClickHandler,
        onImageClick: ImageInteractionHandler,
        changed: Int
    ) {
        this.kind = 6
        this.first = person
        this.third = onMovieClick
        this.second = onTvShowClick
        this.fourth = onImageClick
        this.changed = changed
    }

    /**
     * Stores the arguments in first to fourth in order with a caller-chosen kind. This suits the
     * branches that read the slots in order, such as 0 to 3, 5, 7 and 8.
     */
    constructor(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = obj
        this.second = obj2
        this.third = obj3
        this.fourth = obj4
        this.changed = changed
    }

    override fun invoke(arg1: Any?, obj: Any?): Any? {
        // The first argument must be the Composer, and the second is ignored. Every branch ends
        // the same way: ORing 1 into changed sets the lowest bit of the Compose changed mask,
        // which forces the re-run call not to be skipped, and updateChangedFlags adjusts the mask
        // before it is passed on.
        val composer = arg1 as Composer
        when (this.kind) {
            0 -> {
                val listResponse = this.first as ListResponse
                val flow = this.second as Flow<*>
                val onListItemClick = this.third as NavigationClickHandler
                val onRemoveItem = this.fourth as AccountListItemRemoveHandler
                AccountListLazyColumnContent(listResponse, flow, onListItemClick, onRemoveItem, composer, updateChangedFlags(this.changed or 1))
            }
            1 -> {
                val modifier = this.first as Modifier?
                val mediaResult = this.second as MediaResult
                val function12 = this.third as Function1<*, *>
                val function22 = this.fourth as Function2<*, *, *>
                AccountListItem(modifier, mediaResult, function12, function22, composer, updateChangedFlags(this.changed or 1))
            }
            2 -> {
                // Here the options, selection and order may all be null, whereas branch 3 requires
                // a non-null option list.
                val sortOptions = this.first as PersistentList<*>?
                val selectedSortOption = this.second as ListsSortOption?
                val sortOrder = this.third as SortOrder?
                val onSortChange = this.fourth as Function2<*, *, *>
                ListSortAction(sortOptions, selectedSortOption, sortOrder, onSortChange, composer, updateChangedFlags(this.changed or 1))
            }
            3 -> {
                val sortOptions2 = this.first as PersistentList<*>
                val selectedSortOption2 = this.second as SortOption?
                val sortOrder2 = this.third as SortOrder?
                val onSortChange2 = this.fourth as Function2<*, *, *>
                SortAction(sortOptions2, selectedSortOption2, sortOrder2, onSortChange2, composer, updateChangedFlags(this.changed or 1))
            }
            4 -> {
                val addToListDialogState = this.first as MutableState<*>
                val createListDialogState = this.fourth as MutableState<*>
                val listsFlow = this.second as Flow<*>
                val onListClick = this.third as Function1<*, *>
                AddToListDialog(addToListDialogState, createListDialogState, listsFlow, onListClick, composer, updateChangedFlags(this.changed or 1))
            }
            5 -> {
                // Only the Success state is accepted; any other screen state in second fails the
                // cast.
                val selectedScreenTab = this.first as MutableIntState
                val state = this.second as MediaContentScreenState.Success
                val screenParams = this.third as MediaContentScreenParams
                val navController = this.fourth as NavController
                Content(selectedScreenTab, state, screenParams, navController, composer, updateChangedFlags(this.changed or 1))
            }
            6 -> {
                val person = this.first as Person
                val movieClickHandler = this.third as TvShowsClickHandler
                val tvShowClickHandler = this.second as TvShowsClickHandler
                val imageInteractionHandler = this.fourth as ImageInteractionHandler
                PersonDetailsContent(person, movieClickHandler, tvShowClickHandler, imageInteractionHandler, composer, updateChangedFlags(this.changed or 1))
            }
            7 -> {
                // Year and title must be non-null strings, while the role may be null.
                val creditYear = this.first as String
                val creditTitle = this.second as String
                val creditRole = this.third as String?
                val onClick = this.fourth as Function0<*>
                CreditItem(creditYear, creditTitle, creditRole, onClick, composer, updateChangedFlags(this.changed or 1))
            }
            8 -> {
                val navController2 = this.first as NavController
                // The view model may be null here; the string and search type may not.
                val searchMoreScreenViewModel = this.second as SearchMoreScreenViewModel?
                val str = this.third as String
                val searchType = this.fourth as SearchType
                SearchMoreScreen(navController2, searchMoreScreenViewModel, str, searchType, composer, updateChangedFlags(this.changed or 1))
            }
            9 -> {
                // Branch 9 and the fallback read the layout the second constructor writes: map in
                // second, callback in third and selection in fourth.
                val showDialog = this.first as MutableState<*>
                val countries = this.second as PersistentMap<*, *>
                val selectedCountry = this.fourth as ConfigurationCountry
                val onCountryChange = this.third as Function1<*, *>
                CountriesDialog(showDialog, countries, selectedCountry, onCountryChange, composer, updateChangedFlags(this.changed or 1))
            }
            else -> {
                // Any kind not matched above ends up here, not only 10.
                val showDialog2 = this.first as MutableState<*>
                val languages = this.second as PersistentMap<*, *>
                val selectedLanguage = this.fourth as Language
                val onLanguageChange = this.third as Function1<*, *>
                LanguagesDialog(showDialog2, languages, selectedLanguage, onLanguageChange, composer, updateChangedFlags(this.changed or 1))
            }
        }
        // Every branch discards the composable's result and returns Unit, as the Function2
        // signature needs a value.
        return Unit
    }
}
