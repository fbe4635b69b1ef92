/*
 * Turns a runtime in minutes into localized text, choosing the hours-and-minutes, hours-only or
 * minutes-only string.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

@Composable
internal fun formatRuntime(minutes: Int): String {
    val hours = minutes / 60
    val remainingMinutes = minutes % 60
    // 135 gives 2 hours and 15 minutes, 120 gives hours only, and 45 or 0 gives minutes only.
    return when {
        hours != 0 && remainingMinutes != 0 -> stringResource(
            R.string.hours_and_minutes,
            hours,
            remainingMinutes
        )

        hours != 0 -> stringResource(R.string.hours, hours)
        else -> stringResource(R.string.minutes, remainingMinutes)
    }
}
