/*
 * Restarts one of eight composables by keeping their arguments in untyped slots and calling the
 * chosen one again when invoked with a Composer. In invoke, kind picks the target, and first,
 * second and third are cast to that target's parameter types. The slots must therefore be filled
 * in the order the target expects, or a ClassCastException follows. firstInt and secondInt carry
 * the integers the target needs. The secondary constructor lets navigation screens pass their
 * arguments in their own order.
 */
package com.galrovio.tmdb.ui.ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.common.DetailsTopAppBarLayout
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.TabRow
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.keywords.KeywordsScreen
import com.galrovio.tmdb.ui.keywords.KeywordsScreenViewModel
import com.galrovio.tmdb.ui.login.LogInItem
import com.galrovio.tmdb.ui.reviews_list.ReviewsListScreen
import com.galrovio.tmdb.ui.reviews_list.ReviewsListScreenViewModel
import kotlinx.collections.immutable.PersistentList

/**
 * Recompose callback shared by several composables; [kind] selects which one is restarted.
 */
@Suppress("UNCHECKED_CAST")
class AdsComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val firstInt: Int,
    val secondInt: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Maps (navController, viewModel, firstInt, third, secondInt, kind) onto the primary order, so
     * navController becomes first and viewModel second; kind 5 and the fallback branch read them
     * back that way.
     */
    constructor(
        navController: NavController,
        viewModel: ViewModel,
        firstInt: Int,
        third: Any?,
        secondInt: Int,
        kind: Int
    ) : this(navController, viewModel, third, firstInt, secondInt, kind)

    /**
     * Any kind other than 0 to 6 falls through to ReviewsListScreen. Each branch sets the lowest
     * bit of the stored flags with or 1 before passing them to updateChangedFlags, so a captured
     * value of 4 goes in as 5.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Most targets take (changed flags, default mask) = (firstInt, secondInt);
        // the screens in kinds 5 and 7 take firstInt as an argument and secondInt as flags.
        when (kind) {
            // Kind 0 expects an AdsViewModel in first, an AdBannerHeight in second and an
            // AdBannerType in third.
            0 -> SimpleAdBanner(
                first as AdsViewModel,
                second as AdBannerHeight,
                third as AdBannerType,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            1 -> DetailsTopAppBarLayout(
                first as Function2<Composer, Int, Unit>,
                second as Function3<RowScope, Composer, Int, Unit>,
                third as Function0<Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            2 -> DetailsTopAppBarWithNavController(
                first as NavController,
                second as Function2<Composer, Int, Unit>,
                third as Function3<RowScope, Composer, Int, Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            3 -> TabRow(
                first as Modifier,
                second as PersistentList<String>,
                third as MutableIntState,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            4 -> ErrorAlertDialog(
                first as String,
                second as String,
                third as Function0<Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            5 -> KeywordsScreen(
                first as NavController,
                second as KeywordsScreenViewModel,
                firstInt,
                third as String,
                composer,
                updateChangedFlags(secondInt or 1)
            )
            6 -> LogInItem(
                first as Modifier,
                second as String,
                third as ImageVector,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            else -> ReviewsListScreen(
                first as NavController,
                second as ReviewsListScreenViewModel,
                firstInt,
                third as MediaType,
                composer,
                updateChangedFlags(secondInt or 1)
            )
        }
    }
}
