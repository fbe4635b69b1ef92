/*
 * Drives the app under Robolectric through Compose test semantics against a stub TMDB server,
 * checking both what the screens show and what the stub then holds. Each test starts from a fresh
 * Host and taps through the UI by visible text. It then reads the server's state over plain
 * HttpURLConnection calls (call, stub, list) to confirm that UI actions reached it. The session
 * the app stored in its Hilt DataStore supplies the session id and access token these direct calls
 * need, so session() is only useful after a log in. OkHttp's log output is captured into a list so
 * one test can check what was never logged.
 */
package com.galrovio.tmdb

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import com.galrovio.tmdb.host.Host
import com.galrovio.tmdb.models.presentation.AppSettings
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tmdb.TmdbStubServer

/** Log in, profile, account controls on details, account data and lists, run from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    // What OkHttp logs (through java.util.logging off Android), kept off the console. The field
    // holds the logger, which java.util.logging would otherwise drop with its settings.
    private val okHttpLog = mutableListOf<String>()
    /**
     * The logger is set up when the test instance is built, before any request, so each OkHttp log
     * message lands in okHttpLog; level INFO lets info messages through, and useParentHandlers
     * false keeps them from the root console handler.
     */
    private val okHttpLogger = Logger.getLogger("okhttp3.OkHttpClient").apply {
        level = Level.INFO
        useParentHandlers = false
        addHandler(object : Handler() {
            override fun publish(record: LogRecord) { okHttpLog += record.message }
            override fun flush() {}
            override fun close() {}
        })
    }
    // Each test is a fresh install: no stored session, and the process-wide "logged in" flag unset.
    private val host = Host(rule).also { Host.server; AppSettings.isAdultFilterEnabled.value = false }

    @After
    fun settle() = host.settle()

    /**
     * An exact match against the whole texts Host reports, not a substring, so "Done" matches only
     * a text that is exactly "Done".
     */
    private fun shows(text: String) = host.texts().contains(text)

    /** Clicks through the click action: for items scrolled out of the small window. */
    private fun press(text: String) {
        // Takes the first match when several nodes carry the same text; idle then lets
        // recomposition and effects finish before the caller asserts.
        rule.onAllNodes(hasText(text) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        host.idle()
    }

    private fun pressInDialog(text: String) {
        // Restricting the match to nodes under a dialog separates a confirm button from a
        // same-named button behind it, such as "Log out" on the profile and in its dialog; onNode
        // fails if more than one node matches.
        rule.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(isDialog()))
            .performSemanticsAction(SemanticsActions.OnClick)
        host.idle()
    }

    /**
     * DataStore exposes the Session as a Flow, so first() under runBlocking yields the value
     * currently stored; reaching it through the app's generated component reads the same store the
     * app writes.
     */
    private fun session(): Session = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = app.generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        @Suppress("UNCHECKED_CAST")
        (component.sessionDataStoreProvider.get() as DataStore<Session>).data.first()
    }

    /**
     * With a body the request becomes a JSON POST and the body is written at once, otherwise it is
     * a GET; the exchange finishes only when a caller reads responseCode or inputStream, which is
     * why some callers read responseCode and ignore it.
     */
    private fun call(path: String, body: String? = null, bearer: String = TmdbStubServer.API_TOKEN) =
        (URL(Host.server.baseUrl() + path).openConnection() as HttpURLConnection).apply {
            setRequestProperty("Authorization", "Bearer $bearer")
            if (body != null) {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.write(body.toByteArray())
            }
        }

    /** The stub's answer for the user's account data (v4 by account id). */
    private fun stub(path: String) =
        call("4/account/${Host.server.accountId()}/$path").inputStream.readBytes().decodeToString()

    /** Marks a title on the stub with the stored session, as the app's own calls do. */
    private fun mark(what: String, kind: String, id: Int) {
        // The session id in the query ties each mark to the logged-in user, as the app's own
        // requests do.
        val query = "?session_id=" + session().sessionId
        // A rating goes to the title's rating endpoint with value 8; otherwise what serves as both
        // the path segment and the JSON flag, so it must be "favorite" or "watchlist".
        val connection = if (what == "rating") call("3/$kind/$id/rating$query", "{\"value\":8}")
        else call("3/account/${Host.server.accountId()}/$what$query", "{\"media_type\":\"$kind\",\"media_id\":$id,\"$what\":true}")
        assertTrue(connection.responseCode < 300)
    }

    /** The user's list [name] as the stub keeps it: head, items and whether it is public. */
    private fun list(name: String): String {
        // Walks list pages 1 to 9 lazily and stops at the first list whose name matches exactly;
        // if none of those pages has it, first throws NoSuchElementException.
        val list = (1..9).asSequence().flatMap { page ->
            JsonParser.parseString(stub("lists?page=$page")).asJsonObject["results"].asJsonArray.map { it.asJsonObject }
        }.first { it["name"].asString == name }
        return call("4/list/" + list["id"].asInt).inputStream.readBytes().decodeToString()
    }

    private fun rate(stars: Int) {
        host.tap("Rate")
        // Clicks the slider inside the dialog at the centre of the stars-th tenth of its width:
        // for 7 stars, x = width × 6.5 / 10, so 0.65 of the width.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollByOffset) and hasAnyAncestor(isDialog()))
            .performTouchInput { click(Offset(width * (stars - 0.5f) / 10, centerY)) }
        pressInDialog("Rate")
    }

    /** On the open details: favourite, watchlist, rate 7, create [list] and add the title to it. */
    private fun markAll(list: String, added: String) {
        // Each toggle must answer with a "Done" text before the next tap.
        for (control in listOf("Favourite", "Watchlist")) {
            host.tap(control)
            assertTrue(shows("Done"))
        }
        rate(7)
        assertTrue(shows("Done"))
        // "Add" is tapped twice: first to reach "Create list", then again once the list exists, to
        // add the title to it after scrolling the new list into view.
        host.tap("Add")
        host.tap("Create list")
        host.type(list)
        host.tap("Create")
        assertTrue(shows("List created"))
        host.tap("Add")
        host.scroll(list)
        host.tap(list)
        assertTrue(shows(added))
    }

    /** On the reopened details, which read the account states again: each control undoes [markAll]. */
    private fun clearAll() {
        // These taps undo markAll only because the reopened details read the account states again
        // and show each control as already set.
        host.tap("Favourite")
        host.tap("Watchlist")
        host.tap("Rate")
        host.tap("Clear rating")
        pressInDialog("Rate")
        assertTrue(shows("Done"))
    }

    @Test
    fun logInThroughTheBrowserApproval() {
        // The first "Log in" comes back without approval, so opening the profile link fails; the
        // second run goes through host.browser() and succeeds.
        host.launch()
        host.tap("(button 1)")
        assertTrue(shows("Log in to get more out of the app"))
        rule.onNode(hasClickAction() and hasParent(hasText("Sign up", substring = true)), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        host.idle()
        assertEquals("https://www.themoviedb.org/signup", host.lastUrl)

        // Back from the browser without approving: the token is refused and nobody is logged in.
        host.tap("Log in")
        assertTrue(host.lastUrl!!.startsWith("https://www.themoviedb.org/auth/access?request_token="))
        host.open("tmdb://app.example/profile")
        assertTrue(shows("Something went wrong. Please try again."))
        host.launch()
        host.tap("(button 1)")
        assertTrue(shows("Log in to get more out of the app"))

        host.tap("Log in")
        host.browser()
        assertTrue(shows("Sam Stub (stubuser)"))
        // The session id is sent and received, but never written to the log.
        val sessionId = session().sessionId
        assertFalse(okHttpLog.any { sessionId in it })
        // A new process starts with the in-memory flag unset; the stored session logs the user in.
        AppSettings.isAdultFilterEnabled.value = false
        host.launch()
        host.tap("(button 1)")
        assertTrue(shows("Sam Stub (stubuser)"))
    }

    @Test
    fun profileShowsTheAccountAndLogsOut() {
        // The profile sections are checked, then one movie and one TV show are opened from it.
        host.logIn()
        host.launch()
        host.tap("(button 1)")
        for (text in listOf("Sam Stub (stubuser)", "Lists", "Favourites", "Watchlist", "Rated", "Recommendations for you"))
            assertTrue(text, shows(text))
        press("Paper Lanterns")
        assertTrue(shows("Follow the light."))
        host.back()
        press("TV shows")
        press("Signal & Noise")
        assertTrue(shows("Tune in before it happens."))
        host.back()

        val sessionId = session().sessionId
        host.tap("Log out")
        assertTrue(shows("Do you want to log out?"))
        pressInDialog("Log out")
        assertEquals("", session().sessionId)
        // The stub now answers 401 for the old session id, which shows the log out reached the
        // server and not just the local store.
        assertEquals(401, call("3/account?session_id=$sessionId").responseCode)
        host.tap("(button 1)")
        assertTrue(shows("Log in to get more out of the app"))
    }

    @Test
    fun favouriteWatchlistRatingAndListsFromMovieAndTvDetails() {
        // Logged out, details carry no account controls.
        host.launch()
        // Logged out, the details open but carry no account controls.
        press("Paper Lanterns")
        assertTrue(shows("Follow the light."))
        assertFalse(shows("Favourite"))

        host.logIn()
        press("Paper Lanterns")
        markAll("Lantern picks", "Movie added to the list")
        // The trailing comma in "\"id\":1008," keeps a longer id such as 10081 from matching.
        for (path in listOf("movie/favorites", "movie/watchlist", "movie/rated")) assertTrue(stub(path).contains("\"id\":1008,"))
        // The seven-star slider choice reaches the stub as the number 7.0.
        assertTrue(stub("movie/rated").contains("\"rating\":7.0"))
        assertTrue(list("Lantern picks").contains("\"id\":1008,"))
        host.back()
        press("Paper Lanterns")
        clearAll()
        for (path in listOf("movie/favorites", "movie/watchlist", "movie/rated")) assertFalse(stub(path).contains("\"id\":1008,"))

        host.back()
        press("TV shows")
        press("Signal & Noise")
        markAll("Signal picks", "Added to the list")
        for (path in listOf("tv/favorites", "tv/watchlist", "tv/rated")) assertTrue(stub(path).contains("\"id\":2002,"))
        assertTrue(list("Signal picks").contains("\"id\":2002,"))
        host.back()
        press("Signal & Noise")
        clearAll()
        for (path in listOf("tv/favorites", "tv/watchlist", "tv/rated")) assertFalse(stub(path).contains("\"id\":2002,"))
    }

    @Test
    fun accountDataShowsAndRemovesMoviesAndTvShows() {
        host.logIn()
        val screens = listOf("favorite" to "Favourites", "watchlist" to "Watchlist", "rating" to "Rated")
        // Movie 1003 and TV show 2004 are marked on the stub for all three screens, so each tab
        // starts with exactly one item to remove through the UI.
        for ((what, _) in screens) { mark(what, "movie", 1003); mark(what, "tv", 2004) }
        for ((_, screen) in screens) {
            host.tap(screen)
            for ((tab, title, empty) in listOf(
                Triple("Movies", "The Glass Orbit", "No movies here yet"),
                Triple("TV shows", "The Nordlicht File", "No TV shows here yet"),
            )) {
                host.tap(tab)
                assertTrue("$screen $title", shows(title))
                // The same control text is matched on all three account screens and on a list's
                // detail.
                host.tap("Delete from watchlist")
                pressInDialog("Remove")
                assertTrue(shows("Item removed"))
                assertFalse(shows(title))
                assertTrue("$screen $empty", shows(empty)) // the last item is gone: the empty footer
            }
            host.back()
        }
        for (path in listOf("favorites", "watchlist", "rated")) {
            assertFalse(stub("movie/$path").contains("\"id\":1003,"))
            assertFalse(stub("tv/$path").contains("\"id\":2004,"))
        }
    }

    @Test
    fun listsCreateSortEditRemoveClearAndDelete() {
        host.logIn()
        val token = session().accessToken
        // Twenty lists made straight on the stub with the user's access token give the lists
        // screen more than one page, so "Weekend" later has to be found by scrolling.
        for (n in 1..20) call("4/list", "{\"name\":\"Bulk $n\"}", token).responseCode
        host.tap("Lists")
        assertTrue(shows("Bulk 1"))
        assertTrue(host.texts().any { it.startsWith("updated 20") })
        host.tap("Create list")
        host.tap("Create")
        assertTrue(shows("New list"))
        host.type("Weekend")
        host.tap("(button 2)")
        host.tap("Create")
        assertTrue(shows("List created"))
        // The first "id" in the list JSON is taken as the list's own id.
        val id = Regex("\"id\":(\\d+)").find(list("Weekend"))!!.groupValues[1]
        // Two movies and a TV show are added on the stub directly, and reading responseCode makes
        // the request complete.
        call("4/list/$id/items", """{"items":[{"media_type":"movie","media_id":1001},{"media_type":"movie","media_id":1003},""" +
            """{"media_type":"tv","media_id":2001}]}""", token).responseCode
        assertTrue(host.scroll("Weekend"))
        host.tap("Weekend")
        // filter keeps the order of Host's texts, so the assertion checks display order, not just
        // presence.
        assertEquals(listOf("Ember Rising", "The Glass Orbit", "Harbor Lights"), host.texts().filter { it in listOf("Ember Rising", "The Glass Orbit", "Harbor Lights") })

        host.tap("(button 2)")
        host.tap("Title")
        pressInDialog("Done")
        assertTrue(shows("List sorted"))
        // After sorting by Title, "Harbor Lights" comes before "The Glass Orbit", and the stub
        // stores sort_by as title.asc with the list still private.
        assertEquals(listOf("Ember Rising", "Harbor Lights", "The Glass Orbit"), host.texts().filter { it in listOf("Ember Rising", "The Glass Orbit", "Harbor Lights") })
        assertTrue(list("Weekend").contains("\"public\":false,\"sort_by\":\"title.asc\""))

        host.tap("(button 3)")
        // The name field is found by its current text and the description field by its label, so
        // both edits land in the right field.
        rule.onNode(hasText("Weekend") and hasSetTextAction()).performTextReplacement("Weekend picks")
        rule.onNode(hasText("Description") and hasSetTextAction()).performTextInput("For Saturdays")
        host.tap("Save")
        assertTrue(shows("List updated"))
        assertTrue(list("Weekend picks").contains("\"description\":\"For Saturdays\""))

        host.tap("Delete from watchlist")
        pressInDialog("Remove")
        assertTrue(shows("Item removed"))
        // The removed item is movie 1001, the first row in the sorted list.
        assertFalse(list("Weekend picks").contains("\"id\":1001,"))
        host.tap("(button 4)")
        pressInDialog("Clear")
        assertTrue(shows("All items removed"))
        assertTrue(list("Weekend picks").contains("\"total_results\":0"))
        // Deleting the list returns to "My lists", and the list can no longer be reached by
        // scrolling or found on the stub's second page.
        host.tap("(button 5)")
        pressInDialog("Delete")
        assertTrue(shows("List deleted"))
        assertTrue(shows("My lists"))
        assertFalse(host.scroll("Weekend picks"))
        assertFalse(stub("lists?page=2").contains("Weekend picks"))
    }
}
