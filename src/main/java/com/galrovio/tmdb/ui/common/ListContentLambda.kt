/*
 * Renders one list-based composable chosen by mode from a single untyped list: production
 * countries, a videos row, videos content, networks or creators.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.ui.media_content.VideosContent
import com.galrovio.tmdb.ui.tv_show_details.content.AboutCreators
import com.galrovio.tmdb.ui.tv_show_details.content.AboutNetworks
import kotlinx.collections.immutable.PersistentList

class ListContentLambda(
    private val mode: Int,
    private val list: PersistentList<*>?,
) {
    // The list arrives untyped; PersistentList<Nothing> fits any expected element type.
    @Composable
    operator fun invoke() {
        // Modes 0 and 1 match, and so do modes 4 and 5. The country, network and creator branches
        // keep the list nullable, while modes 2 and 3 cast it to non-null, so a null list throws
        // there. Any mode outside 0 to 5 shows creators.
        when (mode) {
            0 -> ProductionCountriesItem(
                countries = list as PersistentList<Nothing>?,
            )
            1 -> ProductionCountriesItem(
                countries = list as PersistentList<Nothing>?,
            )
            2 -> VideosRow(
                videos = list as PersistentList<Nothing>,
            )
            3 -> VideosContent(
                videos = list as PersistentList<Nothing>,
            )
            4 -> AboutNetworks(
                networks = list as PersistentList<Nothing>?,
            )
            5 -> AboutNetworks(
                networks = list as PersistentList<Nothing>?,
            )
            else -> AboutCreators(
                creators = list as PersistentList<Nothing>?,
            )
        }
    }
}
