/*
 * Moves the bottom bar's own controller to the tapped tab's route, using the tab-switch options
 * that BottomBarNavLambda applies.
 */
package com.galrovio.tmdb.ui.main

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import kotlin.Unit

internal class BottomBarItemClick(
    private val bottomBarNavController: NavHostController,
    val item: ScreenType
) : () -> Unit {
    override fun invoke() {
        bottomBarNavController.navigate(
            item.route,
            navOptions(BottomBarNavLambda(bottomBarNavController))
        )
    }
}
