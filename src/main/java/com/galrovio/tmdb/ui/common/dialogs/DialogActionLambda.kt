/*
 * Wraps two unrelated callbacks in one Function2 class and picks the behaviour by a private index
 * that only the two public constructors set. The untyped navController slot holds either a
 * NavController or a String id, so each branch casts it back to whatever its constructor stored.
 * In the composable branch, seasonNumber also serves as the changed flags.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.image.Source
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

// Index 0 restarts the external ids composable, any other index opens the season images screen.
class DialogActionLambda private constructor(private val index: Int, private val tvShowId: Int, private val seasonNumber: Int, private val navController: Any?) : Function2<Any?, Any?, Unit> {
    /**
     * Season images constructor: stores index 1 and keeps the NavController in the untyped slot,
     * so invoke takes the navigation branch.
     */
    constructor(tvShowId: Int, seasonNumber: Int, navController: NavController) : this(1, tvShowId, seasonNumber, navController)

    /**
     * External ids constructor: stores index 0 and puts the string id in the navController slot,
     * so invoke runs ExternalIdItem.
     */
    constructor(id: String, tvShowId: Int, seasonNumber: Int) : this(0, tvShowId, seasonNumber, id)

    override fun invoke(p1Any: Any?, p2Any: Any?) {
        when (index) {
            0 -> run {
                // Runs the composable with the given composer and the stored changed flags.
                val content: @Composable () -> Unit = { ExternalIdItem(navController as String, tvShowId) }
                // seasonNumber or 1 sets the lowest bit, so a stored value of 4 is passed as 5 and
                // 5 stays 5.
                @Suppress("UNCHECKED_CAST")
                (content as (Any?, Int) -> Unit)(p1Any, seasonNumber or 1)
            }
            else -> {
                // The caller must pass an Int start position first and a MediaContentType second,
                // or these casts throw ClassCastException.
                val startPosition = p1Any as Int
                val mediaContentType = p2Any as MediaContentType

                (navController as NavController).apply {
                    // The event is reported before navigateTo runs, so the click is logged even if
                    // navigation then throws.
                    reportMetricaEvent("SeasonDetailsScreen OnImageClick")
                    navigateTo(
                        screen = Screen.ImagesScreen(
                            params = ImagesScreenParams(
                                startPosition = startPosition,
                                mediaContentType = mediaContentType,
                                source = Source.SEASON,
                                id = tvShowId,
                                seasonNumber = seasonNumber
                            )
                        )
                    )
                }
            }
        }
    }
}
