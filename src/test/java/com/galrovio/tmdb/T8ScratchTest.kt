package com.galrovio.tmdb

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.galrovio.tmdb.host.Host
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class T8ScratchTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun scratch() {
        Host.server
        val host = Host(rule)
        host.launch()
        println("=== BEFORE " + host.texts())
        for (t in listOf("Week", "Day", "Trending", "Free to watch", "Quiet Harbour")) rule.onAllNodesWithText(t, useUnmergedTree = true).fetchSemanticsNodes().forEach { println("NODE $t ${it.id} ${it.boundsInRoot} ${it.positionInRoot} ${it.size}") }
        println("TAP " + host.tap("Week"))
        println("=== WEEK " + host.texts())
        for (t in listOf("Week", "Quiet Harbour")) rule.onAllNodesWithText(t, useUnmergedTree = true).fetchSemanticsNodes().forEach { println("NODE $t ${it.id} ${it.boundsInRoot} ${it.positionInRoot} ${it.size}") }
    }
}
