/*
 * Serves as a one-argument callback whose behaviour depends on kind: kind 0 builds a banner view
 * from a Context, kind 1 handles a MotionEvent by updating two Compose states, and every other
 * kind fills a LazyListScope with season items. first, second and number are captured at
 * construction and cast inside invoke, so callers must supply the types that match the kind they
 * choose.
 */
package com.galrovio.tmdb.ui.ads

import android.content.Context
import android.view.MotionEvent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.ui.common.SeasonItem
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

/**
 * Single-argument callback shared by several screens; [kind] selects the behaviour.
 */
@Suppress("UNCHECKED_CAST")
class AdsInteractionLambda(
    val first: Any?,
    val number: Int,
    val kind: Int,
    val second: Any?
) : Function1<Any?, Any> {

    /**
     * Fixes kind at 2, so this form always takes the season-list branch, with the list in first
     * and navController in second.
     */
    constructor(seasons: List<*>, navController: NavController, number: Int) :
        this(seasons, number, 2, navController)

    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                // Creates and loads a banner of the given width and maximum height.
                val context = input as Context
                val id = first as String
                val view = BannerAdView(context)
                view.setAdUnitId(id)
                val height = (second as AdBannerHeight).height
                // number supplies the width passed to inlineSize, and the height comes from the
                // AdBannerHeight in second.
                view.setAdSize(BannerAdSize.inlineSize(context, number, height))
                view.loadAd(AdRequest.Builder().build())
                view
            }
            1 -> {
                val motionEvent = input as MotionEvent
                val selected = second as MutableState<Boolean>
                val action = motionEvent.action
                // ACTION_DOWN marks the item selected and records number in the shared first
                // state; UP and CANCEL only clear the selection. Other actions, such as moves,
                // leave both states unchanged, and true is returned for every event.
                if (action == MotionEvent.ACTION_DOWN) {
                    selected.value = true
                    (first as MutableState<Int>).value = number
                } else if (action == MotionEvent.ACTION_UP) {
                    selected.value = false
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    selected.value = false
                }
                true
            }
            else -> {
                val lazyListScope = input as LazyListScope
                val list = first as List<*>
                val navController = second as NavController
                // Adds one entry per list element with no key and a null content type; each click
                // reports a metric event and navigates to SeasonsDetails with number and the
                // clicked season number.
                lazyListScope.items(
                    list.size,
                    null,
                    { null }
                ) { index ->
                    SeasonItem(
                        season = list[index] as TvShowSeason,
                        onClick = { seasonNumber ->
                            reportMetricaEvent("SeasonsListScreen OnSeasonClick")
                            navController.navigateTo(Screen.SeasonsDetails(number, seasonNumber))
                        },
                    )
                }
                Unit
            }
        }
    }
}
