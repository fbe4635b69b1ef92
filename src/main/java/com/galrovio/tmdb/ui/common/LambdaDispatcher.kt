/*
 * Gives many small callbacks one invoke entry point, choosing the behaviour by the caseIndex fixed
 * at construction. The span cases turn a LazyGridItemSpanScope into a GridItemSpan. The typed
 * cases only check their argument's type and return Unit. The last two cases filter a coroutine
 * context element by its dispatcher type.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.presentation.AppTheme
import com.galrovio.tmdb.models.presentation.ImageQuality
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

// Several small one-argument lambdas sharing one class; caseIndex picks which one runs.
class LambdaDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * A case with a plain cast throws ClassCastException when given the wrong argument type. Any
     * index outside 0 to 18 returns the argument unchanged.
     */
    operator override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Cases 0, 1, 6, 7 and 8 make the item fill the whole line. For example, a maxLineSpan of
        // 4 gives GridItemSpan(4).
        0 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        1 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        // Case 2 always spans three cells, whatever maxLineSpan is.
        2 -> {
            p1 as LazyGridItemSpanScope
            GridItemSpan(3)
        }
        3 -> {
            p1 as String
            Unit
        }
        4 -> {
            p1 as Boolean
            Unit
        }
        5 -> {
            p1 as String
            Unit
        }
        6 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        7 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        8 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        9 -> {
            p1 as AppTheme
            Unit
        }
        10 -> {
            p1 as ConfigurationCountry
            Unit
        }
        11 -> {
            p1 as ConfigurationCountry
            Unit
        }
        12 -> {
            p1 as ConfigurationCountry
            Unit
        }
        13 -> {
            p1 as ImageQuality
            Unit
        }
        14 -> {
            p1 as Language
            Unit
        }
        15 -> {
            p1 as Language
            Unit
        }
        16 -> {
            p1 as Language
            Unit
        }
        // A null element passes the first cast, and the safe cast then yields null for null or for
        // any element that is not a CoroutineDispatcher.
        17 -> (p1 as CoroutineContext.Element?) as? CoroutineDispatcher
        18 -> (p1 as CoroutineContext.Element?) as? ExecutorCoroutineDispatcher
        else -> p1
    }
}
