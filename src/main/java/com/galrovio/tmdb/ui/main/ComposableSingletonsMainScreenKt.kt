/*
 * Holds the header composable in an object field, so one lambda instance is reused rather than
 * rebuilt on each composition. It draws a logo image followed by the app name image, both centred
 * vertically in one row.
 */
package com.galrovio.tmdb.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R

object ComposableSingletonsMainScreenKt {
    /**
     * Row with the two logo images.
     */
    val mainScreenLambda: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both images pass a null contentDescription, so accessibility services treat them as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.catfish_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(42.dp)
            )
            // The padding comes after size, so it sits inside the 28 dp box: 8 dp is spacing and
            // 20 dp is left for the image width.
            Image(
                painter = painterResource(id = R.drawable.app_name),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .padding(start = 8.dp)
            )
        }
    }
}
