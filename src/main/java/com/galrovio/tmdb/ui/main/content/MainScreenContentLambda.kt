/*
 * Stores the arguments of a composable call as untyped fields and, when invoked with a Composer,
 * casts them back and makes that call again. The same fields fill different parameters depending
 * on the target.
 */
package com.galrovio.tmdb.ui.main.content

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.galrovio.tmdb.ui.common.Card
import kotlinx.collections.immutable.PersistentList

// Recomposition callback: kinds 0 and 1 redraw the trending content, any other kind redraws the card.
internal class MainScreenContentLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val title: Any?,
    private val onClick: Any?,
    private val content: Function<*>,
    private val changed: Int,
    private val changedBits: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags passed on come from the stored changed value with its lowest bit set, then run
     * through updateChangedFlags; for example, 6 becomes 7. changedBits is passed unchanged. In
     * the card branch, onClick holds the CardColors, title the CardElevation, content the
     * ComposableLambdaImpl, primary the Modifier and secondary the Shape.
     */
    override fun invoke(
        composer: Composer, changed1: Int
    ) = when (kind) {
        // Fields must hold two PersistentLists, a nullable String and two functions. A mismatch
        // throws ClassCastException only when this runs; the function casts check Function1 but
        // not the parameter type.
        0 -> TrendingContent(
            primary as PersistentList<*>,
            secondary as PersistentList<*>,
            title as String?,
            onClick as (Int) -> Unit,
            content as (Int) -> Unit,
            composer,
            updateChangedFlags(changed or 1),
            changedBits
        )
        // This branch is identical to kind 0, so both kinds make the same call.
        1 -> TrendingContent(
            primary as PersistentList<*>,
            secondary as PersistentList<*>,
            title as String?,
            onClick as (Int) -> Unit,
            content as (Int) -> Unit,
            composer,
            updateChangedFlags(changed or 1),
            changedBits
        )
        else -> Card(
            updateChangedFlags(changed or 1),
            changedBits,
            onClick as CardColors,
            title as CardElevation,
            composer,
            content as ComposableLambdaImpl,
            primary as Modifier,
            secondary as Shape
        )
    }
}
