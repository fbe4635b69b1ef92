/*
 * Builds the episode click handler: the show id is fixed at construction, and each click supplies
 * season and episode numbers. The click is reported as an analytics event, then episode details
 * open.
 */
package com.galrovio.tmdb.ui.main

import androidx.navigation.NavController

import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

import kotlin.Unit

typealias MainScreenLambda = EpisodeClickAction

/**
 * Reports the episode click and opens the episode details.
 */
class EpisodeClickAction(
    private val tvShowId: Int,
    val navController: NavController,
) : (Int, Int) -> Unit {
    override fun invoke(seasonNumber: Int, episodeNumber: Int) {
        // The event carries no parameters, so which episode was tapped isn't recorded.
        reportMetricaEvent("SeasonDetailsScreen OnEpisodeClick", null)
        navController.navigateTo(
            Screen.EpisodeDetails(
                tvShowId = tvShowId,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber
            )
        )
    }
}
