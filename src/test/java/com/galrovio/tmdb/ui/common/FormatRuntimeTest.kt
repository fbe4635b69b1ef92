package com.galrovio.tmdb.ui.common

import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runtime in minutes as the app shows it: hours and minutes, hours only, minutes only. */
@RunWith(RobolectricTestRunner::class)
class FormatRuntimeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun runtimeIsSplitIntoHoursAndMinutes() {
        val texts = mutableListOf<String>()
        rule.setContent {
            // For example, 135 minutes is 2h 15m. Whole hours drop the minutes, and under an hour
            // drops the hours.
            texts += formatRuntime(135)
            texts += formatRuntime(120)
            texts += formatRuntime(45)
        }
        rule.waitForIdle()
        // take(3) because a recomposition would run the content again and append more texts.
        assertEquals(listOf("2h 15m", "2h", "45m"), texts.take(3))
    }
}
