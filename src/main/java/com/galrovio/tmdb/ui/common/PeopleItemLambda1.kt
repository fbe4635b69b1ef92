package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("unused")
internal object PeopleItemLambda1 {
    /**
     * Shows a short item next to an overlong one to check truncation, and isLarge on
     * only the second item.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            content = {
                PeopleItem(
                    name = "People name",
                    profilePath = null,
                    description = "Description"
                )

                PeopleItem(
                    name = "Very very very very very long people name",
                    profilePath = null,
                    description = "Very very very very very long description",
                    isLarge = true
                )
            }
        )
    }
}
