/*
 * Draws the two-item PeopleItem row from PeopleItemLambda1 inside a Material Surface, which
 * supplies its background and content colors.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Suppress("unused")
internal object PeopleItemLambda2 {
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        Surface { PeopleItemLambda1.`lambda-1`() }
    }
}
