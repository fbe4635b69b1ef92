package com.galrovio.tmdb

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.galrovio.tmdb.host.Host
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun opensOnTheMainScreen() {
        Host.server
        val host = Host(rule)
        host.launch()
        println(host.screen())
    }
}
