package com.galrovio.tmdb

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The main screen and its five tabs, driven from the app's start against the stub's catalogue. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs the app
@Config(qualifiers = "h2000dp") // a tall window: every section of a tab is composed without scrolling
class MainTabsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val host by lazy { Host.server.let { Host(rule) } }

    /** A snackbar left showing keeps later tests' paged lists from loading: let it time out. */
    @After
    fun settle() = host.settle()

    /** Taps a bottom-bar tab (the last node with that label; home's free-content tabs come first). */
    private fun tab(name: String) {
        rule.onAllNodesWithText(name).onLast().performClick()
        host.idle()
    }

    private fun search(query: String) {
        // onNode needs exactly one text field on screen. The old query is cleared first, so each
        // search replaces the last one rather than adding to it.
        rule.onNode(hasSetTextAction()).run { performTextClearance(); performTextInput(query); performImeAction() }
        host.idle()
    }

    /** The screen shows [expected] in this order. */
    private fun assertInOrder(vararg expected: String) {
        // Each text is looked for only after the previous match, so repeats such as "More" match
        // successive occurrences. With texts [A, More, B, More] and expected More, More, the first
        // match is at index 1, then rest is [B, More].
        var rest = host.texts()
        for (text in expected) {
            val i = rest.indexOf(text)
            assertTrue("\"$text\" missing in order ${expected.toList()}: ${host.texts()}", i >= 0)
            rest = rest.drop(i + 1)
        }
    }

    /** The texts from [from] up to (not including) [to]. */
    private fun between(from: String, to: String) = host.texts().let { it.subList(it.indexOf(from), it.indexOf(to)) }

    @Test
    fun startsOnTheMainScreenWithHomeFilled() {
        host.launch()
        assertInOrder("Welcome.", "Free to watch", "Trending", "TMDB", "Home", "Movies", "TV shows", "People", "Search")
        assertTrue(between("Free to watch", "Trending").any { it in FREE_MOVIES })
        host.tap("(button 2)") // settings icon, right of the title
        assertInOrder("Theme", "Language")
        host.back()
        host.tap("(button 1)") // profile icon: signed out, it opens the log-in screen
        assertTrue("Log in" in host.texts())
    }

    @Test
    fun homeShowsFreeTvAndTrendingDayOrWeekAndOpensAnItem() {
        host.launch()
        host.tap("TV shows") // the free-to-watch tab
        between("Free to watch", "Trending").let { free ->
            assertTrue(free.toString(), free.any { it in FREE_TV } && free.none { it in FREE_MOVIES })
        }
        assertInOrder("Day", "Week", "Signal & Noise", "Paper Lanterns", "Ember Reborn")
        // Ember Rising is in the weekly trending list but not the daily one; the Week tap below
        // brings it in.
        assertFalse("Ember Rising" in host.texts())
        host.tap("Week")
        assertInOrder("Day", "Week", "Paper Lanterns", "Ember Rising", "The Last Signal")
        assertFalse("Signal & Noise" in host.texts())
        host.tap("Ember Rising")
        assertTrue("Every fire starts with a spark." in host.texts())
    }

    @Test
    fun moviesTabSectionsKeepCollapseAcrossRestartAndMoreOpensTheList() {
        host.launch()
        tab("Movies")
        assertInOrder(
            "Trending", "Paper Lanterns", "Ember Reborn", "The Last Signal",
            "Now playing", "More", "Paper Lanterns", "The Last Signal",
            "Upcoming", "More", "Ember Reborn", "Small Hours",
            "Top rated", "More", "The Glass Orbit", "Quiet Harbour", "Ember Rising",
            "Popular", "More", "Paper Lanterns", "Ember Rising", "The Last Signal",
        )
        // Tapping a section's header collapses it. The relaunch checks the collapse is kept,
        // leaving only the header between "Top rated" and "Popular".
        host.tap("Top rated")
        host.launch()
        tab("Movies")
        assertEquals(listOf("Top rated"), between("Top rated", "Popular"))
        assertInOrder("Upcoming", "More", "Ember Reborn", "Small Hours", "Top rated", "Popular", "More", "Paper Lanterns")
        // Popular is the last section, so the last "More" is its own.
        rule.onAllNodesWithText("More").onLast().performClick()
        host.idle()
        assertInOrder("Paper Lanterns", "Ember Rising", "The Last Signal", "Ember Reborn", "Field Notes on Winter", "Popular")
    }

    @Test
    fun tvTabSectionsKeepCollapseAcrossRestartAndMoreOpensTheList() {
        host.launch()
        tab("TV shows")
        assertInOrder(
            "Trending", "Signal & Noise", "Kitchen Republic", "Tiny Planet",
            "Popular", "More", "Signal & Noise", "Harbor Lights", "Kitchen Republic",
            "Airing today", "More", "Kitchen Republic",
            "On the air", "More", "Kitchen Republic", "Tiny Planet",
            "Top rated", "More", "The Long Table", "Harbor Lights", "The Nordlicht File",
        )
        host.tap("On the air")
        host.launch()
        tab("TV shows")
        assertEquals(listOf("On the air"), between("On the air", "Top rated"))
        rule.onAllNodesWithText("More").onLast().performClick()
        host.idle()
        assertInOrder("The Long Table", "Harbor Lights", "The Nordlicht File", "Signal & Noise", "Top rated TV shows")
    }

    @Test
    fun peopleTabPagesPastTheFirstPageAndOpensAPerson() {
        host.launch()
        tab("People")
        // By popularity; the last four are on the stub's second page (page size 20).
        assertInOrder("Mara Ellison", "Claire Fontaine", "Tomas Reyhner")
        rule.onNodeWithText("Mara Ellison", useUnmergedTree = true).assertIsDisplayed() // a name has room under its picture
        assertTrue(host.scroll("Marcus Bell"))
        assertInOrder("Oscar Delacroix", "Rosa Lindqvist", "Marcus Bell")
        host.tap("Marcus Bell")
        assertTrue("Australian cinematographer." in host.texts())
    }

    @Test
    fun searchFillsSixSectionsAndViewAllPages() {
        host.launch()
        tab("Search")
        // A query of one space counts as blank.
        search(" ") // a blank query is not sent: no section shows
        assertFalse("Companies" in host.texts())
        search("a")
        listOf("Movies", "TV shows", "People", "Companies", "Collections", "Keywords").forEach { host.tap(it) }
        assertInOrder(
            "Movies", "10", "Paper Lanterns", "TV shows", "Signal & Noise", "People", "22", "View all", "Ada Whitcombe",
            "Companies", "2", "Cobalt Street Studios", "Collections", "2", "Quiet Harbour Collection",
            "Keywords", "artificial intelligence",
        )
        host.tap("View all")
        assertInOrder("Ada Whitcombe", "Mara Ellison")
        // The query is the top bar's title, at its start, not an action at its end.
        assertTrue(rule.onNodeWithText("a", useUnmergedTree = true).getUnclippedBoundsInRoot().left < 100.dp)
        assertTrue(host.scroll("Marcus Bell"))
        assertInOrder("Rosa Lindqvist", "Marcus Bell")
    }

    @Test
    fun findByIdFindsAKnownImdbIdAndNothingForAnUnknownOne() {
        host.launch()
        tab("Search")
        host.tap("Find by ID")
        host.type("tt7101003") // the stub's IMDb id of The Glass Orbit (1003)
        // With no source chosen, the keyboard action must not raise the error dialog.
        rule.onNode(hasSetTextAction()).performImeAction() // no source yet: the keyboard's search waits for one
        host.idle()
        assertFalse("Something went wrong. Please try again." in host.texts())
        host.tap("Source")
        host.tap("IMDb")
        host.tap("SEARCH")
        host.tap("Movies")
        assertInOrder("Movies", "1", "The Glass Orbit", "TV shows", "0", "People", "0")
        host.tap("Clear")
        host.type("tt9999999")
        host.tap("SEARCH")
        host.tap("Movies")
        assertInOrder("Movies", "0", "Nothing found for this ID", "TV shows", "0")
        // A person, a season and an episode come in rows of their own, and each opens its screen.
        find("IMDb", "Twitter", "clairefontaine", "People", "Claire Fontaine")
        assertTrue("Canadian actress." in host.texts())
        host.back()
        // [shown] must be the source picked by the previous find() call, because the button keeps
        // showing the last source.
        find("Twitter", "TheTVDB", "702002100", "TV seasons", "Season 1") // season 1 of Signal & Noise (2002)
        assertInOrder("1 • Carrier Wave", "2 • Static", "3 • Feedback")
        host.back()
        find("TheTVDB", "TheTVDB", "702002101", "Episodes", "Carrier Wave")
        assertTrue("The team picks up a broadcast dated seven days ahead." in host.texts())
    }

    /** Looks [id] up from [source] (the button shows [shown]), opens the [section] card and taps [result] in it. */
    private fun find(shown: String, source: String, id: String, section: String, result: String) {
        host.tap("Clear")
        host.type(id)
        host.tap(shown)
        host.tap(source)
        host.tap("SEARCH")
        host.tap(section)
        assertTrue(host.tap(result))
    }

    private companion object {
        val FREE_MOVIES = setOf("Tuesday Again", "Quiet Harbour", "Quiet Harbour: Low Tide", "Field Notes on Winter")
        val FREE_TV = setOf("Harbor Lights", "Kitchen Republic", "The Nordlicht File", "Tiny Planet", "The Long Table")
    }
}
