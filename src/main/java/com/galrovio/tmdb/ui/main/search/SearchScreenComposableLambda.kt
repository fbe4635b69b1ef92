/*
 * Recreates one of three search composables with the same navController and viewModel when the
 * composer calls back. Compose invokes it through the Function2 signature.
 */
package com.galrovio.tmdb.ui.main.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

class SearchScreenComposableLambda(
    private val navController: NavController,
    private val viewModel: SearchScreenViewModel,
    private val changed: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // variant selects which of the screen's composables is restarted
        when (variant) {
            // Bit 0 of the stored changed flags is set before updateChangedFlags adapts them. The
            // same expression is used in all three branches, while the force argument is not read.
            0 -> SearchScreen(navController, viewModel, composer, updateChangedFlags(changed or 1))
            1 -> SearchScreenContent(navController, viewModel, composer, updateChangedFlags(changed or 1))
            else -> SearchResultsContent(navController, viewModel, composer, updateChangedFlags(changed or 1))
        }
    }
}
