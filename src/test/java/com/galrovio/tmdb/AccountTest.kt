package com.galrovio.tmdb

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import com.galrovio.tmdb.host.Host
import com.google.gson.JsonParser
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tmdb.TmdbStubServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val okHttpLog = Logger.getLogger("okhttp3.OkHttpClient").apply { level = Level.WARNING }
    private val host = Host(rule).also { Host.server }

    /** Clicks through the node's click action: for items scrolled out of the window and link spans. */
    private fun press(text: String) {
        rule.onAllNodes(hasText(text) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        host.idle()
    }

    /** The stub's own answer for the signed-in user's account data (v4, needs no session). */
    private fun stub(path: String): String =
        URL(Host.server.baseUrl() + "4/account/" + Host.server.accountId() + "/" + path).openConnection()
            .apply { setRequestProperty("Authorization", "Bearer " + TmdbStubServer.API_TOKEN) }
            .getInputStream().readBytes().decodeToString()

    private fun rate(stars: Int) {
        host.tap("Rate")
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollByOffset) and hasAnyAncestor(isDialog()))
            .performTouchInput { click(Offset(width * (stars - 0.5f) / 10, centerY)) }
        rule.onNode(hasText("Rate") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        host.idle()
    }

    private fun shows(text: String) = host.texts().contains(text)

    /** Ids of the titles in the user's list [name], as the stub keeps them. */
    private fun listItems(name: String): String {
        val list = JsonParser.parseString(stub("lists")).asJsonObject["results"].asJsonArray
            .map { it.asJsonObject }.first { it["name"].asString == name }
        return URL(Host.server.baseUrl() + "4/list/" + list["id"].asInt).openConnection()
            .apply { setRequestProperty("Authorization", "Bearer " + TmdbStubServer.API_TOKEN) }
            .getInputStream().readBytes().decodeToString()
    }

    /** On the open details: favourite, watchlist, rate 7, create [list] and add the title to it. */
    private fun markAll(list: String, added: String) {
        host.tap("Favourite")
        assertTrue(shows("Done"))
        host.tap("Watchlist")
        assertTrue(shows("Done"))
        rate(7)
        assertTrue(shows("Done"))
        host.tap("Add")
        host.tap("Create list")
        host.type(list)
        host.tap("Create")
        assertTrue(shows("List created"))
        host.tap("Add")
        host.tap(list)
        assertTrue(shows(added))
    }

    /** On the reopened details: each control now undoes what [markAll] did. */
    private fun clearAll() {
        host.tap("Favourite")
        host.tap("Watchlist")
        host.tap("Rate")
        host.tap("Clear rating")
        rule.onNode(hasText("Rate") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        host.idle()
        assertTrue(shows("Done"))
    }

    @Test
    fun favouriteWatchlistRatingAndListsFromMovieAndTvDetails() {
        host.launch()
        press("Paper Lanterns")
        assertTrue(shows("Follow the light."))
        assertFalse(shows("Favourite"))
        host.logIn()
        press("Paper Lanterns")
        markAll("Lantern picks", "Movie added to the list")
        for (path in listOf("movie/favorites", "movie/watchlist", "movie/rated")) assertTrue(stub(path).contains("\"id\":1008,"))
        assertTrue(stub("movie/rated").contains("\"rating\":7.0"))
        assertTrue(listItems("Lantern picks").contains("\"id\":1008,"))
        host.back()
        press("Paper Lanterns")
        clearAll()
        for (path in listOf("movie/favorites", "movie/watchlist", "movie/rated")) assertFalse(stub(path).contains("\"id\":1008,"))

        host.back()
        press("TV shows")
        press("Signal & Noise")
        markAll("Signal picks", "Added to the list")
        for (path in listOf("tv/favorites", "tv/watchlist", "tv/rated")) assertTrue(stub(path).contains("\"id\":2002,"))
        assertTrue(listItems("Signal picks").contains("\"id\":2002,"))
        host.back()
        press("Signal & Noise")
        clearAll()
        for (path in listOf("tv/favorites", "tv/watchlist", "tv/rated")) assertFalse(stub(path).contains("\"id\":2002,"))
    }
}
