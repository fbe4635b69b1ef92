package com.galrovio.tmdb

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasAnyAncestor
import com.galrovio.tmdb.host.Host
import java.util.logging.Level
import java.util.logging.Logger
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val okHttpLog = Logger.getLogger("okhttp3.OkHttpClient").apply { level = Level.WARNING }

    @Test
    fun probe() {
        Host.server
        val host = Host(rule)
        host.launch()
        host.logIn()
        host.launch()
        host.tap("(button 1)")
        rule.onAllNodes(hasText("Paper Lanterns"))[0].performScrollTo()
        rule.onAllNodes(hasText("Paper Lanterns", substring = true) and hasClickAction()).fetchSemanticsNodes().forEach { println("PL ${it.boundsInRoot} ${it.config}") }
        rule.onAllNodes(hasText("Paper Lanterns", substring = true) and hasClickAction())[0].performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        host.idle()
        println("=== movie details\n" + host.screen().take(2500))
        host.tap("Favourite")
        println("=== after fav\n" + host.screen().take(2500))
        host.tap("Rate")
        println("=== rate dialog\n" + host.screen().takeLast(1500))
        rule.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEach { r -> fun d(n: androidx.compose.ui.semantics.SemanticsNode, k: Int) { println("  ".repeat(k) + "${n.id} ${n.boundsInRoot} ${n.config}"); n.children.forEach { d(it, k + 1) } }; d(r, 0) }
        rule.onAllNodes(hasText("Recommendations", substring = true)).fetchSemanticsNodes().forEach { println("RFY ${it.boundsInRoot}") }
        host.idle()
        println("=== rate 7\n" + host.screen().takeLast(1500))
        host.tap("Rate")
        println("=== rated\n" + host.screen().takeLast(1500))
        host.tap("Add")
        println("=== add dialog\n" + host.screen().takeLast(1500))
    }
}
