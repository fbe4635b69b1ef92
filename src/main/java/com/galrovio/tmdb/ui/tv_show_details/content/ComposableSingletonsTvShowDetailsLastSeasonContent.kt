/*
 * Holds two shared composable lambdas, the evaluate button label and the sample last season
 * content, each created once when the object initialises and then reused.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsTvShowDetailsLastSeasonContentKt {
    @JvmField
    val outlinedButtonContent: ComposableLambda =
        composableLambdaInstance(1584485754, false, OutlinedButtonContent)

    @JvmField
    val lastSeasonContent: ComposableLambda =
        composableLambdaInstance(-1938950733, false, LastSeasonContent)
}
