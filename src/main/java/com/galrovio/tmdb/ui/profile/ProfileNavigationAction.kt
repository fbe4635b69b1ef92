/*
 * Wraps navigation for an action index in a no-argument function object, so it can be passed
 * straight to any callback; invoking it reports a metrics event and opens the watchlist or rated
 * account-data screen.
 */
package com.galrovio.tmdb.ui.profile

import androidx.navigation.NavController
import com.galrovio.tmdb.ui.account_data.AccountDataScreenType
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

// Indices 0 and 1 open the account lists; every other index pops the back stack.
class ProfileNavigationAction(
    private val actionIndex: Int,
    private val navController: NavController
): () -> Unit {

    override fun invoke() {
        when (actionIndex) {
            0 -> {
                reportMetricaEvent("ProfileScreen Watchlist Click", null)
                navController.navigateTo(Screen.AccountData(AccountDataScreenType.WATCHLIST))
            }
            1 -> {
                reportMetricaEvent("ProfileScreen Ratings Click", null)
                navController.navigateTo(Screen.AccountData(AccountDataScreenType.RATED))
            }
            else -> {
                // No metrics event is reported on this path, and the index is not checked, so 3 or
                // -1 both just pop.
                navController.popBackStack()
            }
        }
    }
}
