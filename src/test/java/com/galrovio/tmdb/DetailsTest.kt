/*
 * Walks the app's detail screens under Robolectric, each from a cold start and the bottom tab a
 * user would pick. start launches through Host and opens a tab, then the tests move with tap,
 * reveal and sees. These helpers match nodes by a substring of their text or content description,
 * scroll whichever list holds the node, and call host.idle so the screen settles before the next
 * check. The host field is set only by start, so the After hook must check it first. The stub's
 * withdrawn set is restored in a finally block, so later steps and tests load that title again.
 */
package com.galrovio.tmdb

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.galrovio.tmdb.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The detail screens, each reached from the start as a user does, against the stub's catalogue. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * lateinit because the Host is built only inside start; a test that fails before reaching
     * start leaves it unset.
     */
    private lateinit var host: Host

    /** A snackbar left showing keeps later tests' paged lists from loading: let it time out. */
    @After
    fun settle() {
        // Without the isInitialized check, the After hook would throw when start was never reached
        // and hide the real failure.
        if (::host.isInitialized) host.settle()
    }

    /**
     * Host.server is read before the Host is built. onLast picks the bottom-bar tab when an
     * earlier node, such as a home tab, carries the same label.
     */
    private fun start(tab: String) {
        Host.server
        host = Host(rule).apply { launch() }
        rule.onAllNodesWithText(tab).onLast().performClick()
        host.idle()
    }

    /**
     * The match is a substring of either text or content description, so a label inside a longer
     * string counts, and so does an image known only by its description.
     */
    private fun matcher(text: String): SemanticsMatcher =
        hasText(text, substring = true) or hasContentDescription(text, substring = true)

    /** Scrolls the screen until a node showing [text] is on it. */
    private fun reveal(text: String) {
        // Waits up to five seconds for the node to exist in the unmerged tree. runCatching
        // swallows the timeout, because the node may appear only after the scrolling below.
        runCatching { rule.waitUntil(5_000) { rule.onAllNodes(matcher(text), true).fetchSemanticsNodes().isNotEmpty() } }
        // Tries each container that can scroll to a child. performScrollToNode throws when that
        // container holds no match, so the first success stops the loop.
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        for (i in lists.fetchSemanticsNodes().indices) {
            if (runCatching { lists[i].performScrollToNode(matcher(text)) }.isSuccess) break
        }
        // A last try scrolls the first match itself into view, for content without a
        // scroll-to-node action. Failure is ignored, so a missing node is reported by the caller's
        // assertion with the screen dump.
        runCatching { rule.onAllNodes(matcher(text), true).onFirst().performScrollTo() }
        host.idle()
    }

    /**
     * Each text is revealed and then must be contained in some shown text. The failure message
     * carries host.screen() so the mismatch can be read.
     */
    private fun sees(vararg texts: String) = texts.forEach {
        reveal(it)
        assertTrue("\"$it\" not shown:\n${host.screen()}", host.texts().any { t -> t.contains(it) })
    }

    private fun tap(text: String) {
        reveal(text)
        // The click action of the first node showing [text] or of its clickable parent, wherever it lies on screen.
        val node = rule.onAllNodes(matcher(text), true).fetchSemanticsNodes().firstNotNullOf { n ->
            generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        }
        // The node is found again by its semantics id, because a fetched SemanticsNode cannot be
        // clicked directly. The parent walk above supplies the clickable ancestor when the text
        // sits inside a card. firstNotNullOf fails the test if no match has one.
        rule.onAllNodes(SemanticsMatcher("id ${node.id}") { it.id == node.id }, true)[0].performSemanticsAction(SemanticsActions.OnClick)
        host.idle()
    }

    private fun openMovie(title: String = "Ember Rising") {
        start("Movies")
        tap(title)
    }

    @Test
    fun movieDetailsShowEverySection() {
        // Each text is revealed in turn, so sections further down the screen are scrolled to
        // before being checked.
        openMovie()
        sees("Ember Rising", "Jun 13, 2014", "2h 12m", "Fantasy", "7.6", "$165,000,000", "$612,400,000",
            "Hammerfeld Media", "Germany", "Status", "Part of The Ember Saga Collection", "Where to watch  •  🇺🇸",
            "Reviews (2)", "A proper old-fashioned fantasy adventure.", "Release dates  •  🇺🇸", "PG-13",
            "Recommendations", "Ember Falling", "dragon", "based on novel")
        // Full list opens the release dates of all countries, where Germany's rating appears
        // beside the US ones shown first.
        tap("Full list")
        sees("🇩🇪 • Germany", "12A")
    }

    @Test
    fun movieTopBarTranslationsIdsAndLinks() {
        openMovie()
        reveal("Original language")
        host.tap("(button 3)")
        // The IMDb button's effect is read back from host.lastUrl, with no browser involved.
        assertEquals("https://www.imdb.com/title/tt7101001", host.lastUrl)
        host.tap("(button 2)")
        tap("Translations")
        tap("German  •  de-DE")
        // Both the German title and the German tagline must show once that translation is chosen.
        sees("Glut des Drachen", "Jedes Feuer beginnt mit einem Funken.")
        host.tap("(button 2)")
        tap("External IDs")
        tap("Q91001001")
        val clipboard = ApplicationProvider.getApplicationContext<Application>().getSystemService(ClipboardManager::class.java)
        // Tapping an external id copies it; the primary clip's first item must hold exactly that
        // id.
        assertEquals("Q91001001", clipboard?.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun tvShowSeasonsSeasonAndEpisode() {
        start("TV shows")
        host.scroll("The Nordlicht File")
        host.tap("Harbor Lights")
        sees("Harbor Lights", "Some lights never go out.", "Priya Raman", "Scripted", "Cobalt Street Studios")
        tap("All seasons")
        tap("Season 1")
        sees("Jonah Pike comes home and the lamp goes dark.", "1 • Pilot Light", "3 • Fog Signal")
        tap("3 • Fog Signal")
        sees("A storm traps the family in the lighthouse.", "Hana Novak", "Nora Vance", "Stills")
        tap("All stills")
        host.tap("(button 3)")
        host.tap("Save")
        // The snackbar names the saved file under DCIM.
        sees("Image saved to DCIM/s2001s1e3c.jpg")
    }

    @Test
    fun personDetailsBioAgeAndKnownFor() {
        openMovie()
        tap("Mara Ellison")
        // The age is derived the same way the screen must derive it, counting completed years. On
        // the day before the birthday the count is one less than on the birthday itself, so the
        // assertion holds on any run day.
        val age = java.time.Period.between(java.time.LocalDate.of(1981, 3, 14), java.time.LocalDate.now()).years
        sees("Mar 14, 1981", "$age years old", "Portland, USA", "American actress, Wren Ashdown in the Ember films.")
        reveal("Cast: 3")
        host.tap("(button 5)") // the first profile image
        sees("Save")
        host.back()
        tap("Movies")
        sees("Ember Reborn", "Ember Falling", "Ember Rising")
        tap("Ember Falling")
        sees("The ash remembers.")
    }

    @Test
    fun collectionPartsInOrderOpen() {
        openMovie()
        tap("View collection")
        sees("The Ember Saga Collection", "Ember Rising", "Ember Falling", "Ember Reborn")
        tap("Ember Falling")
        sees("The ash remembers.")
    }

    @Test
    fun companyTabsAndSort() {
        openMovie()
        tap("Northlight Pictures")
        sees("Paper Lanterns", "Los Angeles, California, United States", "Independent genre film studio.")
        host.tap("(button 2)")
        tap("Rating")
        tap("OK")
        sees("Nine Locks")
        val texts = host.texts()
        // indexOfFirst gives -1 for a missing title, and the range 0 until the Nine Locks index
        // rejects both that and a reversed order. For example, indexes 3 and 7 pass, while -1 and
        // 7 fail.
        assertTrue(host.screen(), texts.indexOfFirst { it.startsWith("Ember Rising") } in 0 until texts.indexOfFirst { it.startsWith("Nine Locks") })
    }

    @Test
    fun keywordListsTitles() {
        openMovie()
        tap("dragon")
        sees("Ember Rising", "Ember Falling", "Ember Reborn")
    }

    @Test
    fun reviewsListOpensReview() {
        openMovie()
        tap("Reviews (2)")
        sees("A proper old-fashioned fantasy adventure.", "Looks wonderful, drags in the middle.")
        tap("Looks wonderful, drags in the middle.")
        sees("Ember Rising", "A review by nightowl", "Looks wonderful, drags in the middle.")
        // The single-review screen shows only the chosen review, so the other review's text must
        // be gone.
        assertTrue(host.texts().none { it.contains("A proper old-fashioned") })
    }

    @Test
    fun posterOpensImagesAndSaves() {
        openMovie()
        reveal("Cast and crew")
        tap("Posters")
        host.tap("(button 4)")
        host.tap("Save")
        sees("Image saved to DCIM/p1001b.jpg")
        host.back()
        tap("All posters")
        host.tap("(button 3)") // the third English or untagged poster; the German one is left out
        host.tap("Save")
        sees("Image saved to DCIM/p1001d.jpg")
        // Lets the earlier save's snackbar time out before paging on to the next image.
        host.settle()
        // the next page, as a swipe reaches it (GestureImageView's own touch handling needs a display)
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).onFirst()
            .performScrollToIndex(3)
        host.idle()
        host.tap("Save")
        sees("Image saved to DCIM/p1001e.jpg")
    }

    @Test
    fun castAndCrewFromMovie() {
        openMovie()
        tap("See all")
        sees("Movie cast (4)", "Wren Ashdown", "Movie crew (7)", "Directing", "Second Unit Director", "Sound", "Executive Producer")
        tap("Ada Whitcombe")
        sees("Canadian director of the Ember films.")
    }

    @Test
    fun mediaContentVideosPostersBackdrops() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val stub = Host.server.baseUrl()
        // The user's network: YouTube's thumbnails come from the stub's image files.
        coil.Coil.setImageLoader(coil.ImageLoader.Builder(app).okHttpClient(
            okhttp3.OkHttpClient.Builder().addInterceptor { chain ->
                val url = chain.request().url
                // Only requests to img.youtube.com are rewritten. Path segment 1 is the video key,
                // so /vi/KEY/hqdefault.jpg becomes the stub's t/p/w300/KEY.jpg; every other
                // request passes unchanged.
                chain.proceed(if (url.host != "img.youtube.com") chain.request()
                else chain.request().newBuilder().url(stub + "t/p/w300/" + url.pathSegments[1] + ".jpg").build())
            }.build()).build())
        openMovie()
        tap("All videos")
        sees("Final Trailer")
        // Clicks the last clickable node inside a container that also holds the Final Trailer
        // text. The URL then opened must be that video's watch link.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasAnyChild(hasText("Final Trailer"))), true).onLast().performClick()
        host.idle()
        assertEquals("https://www.youtube.com/watch?v=Ys5pL2gNr9K", host.lastUrl)
        tap("Posters")
        host.tap("(button 2)")
        sees("Save")
        host.back()
        tap("Backdrops")
        host.tap("(button 2)")
        sees("Save")
    }

    @Test
    fun castAndCrewFromShowSeasonAndEpisode() {
        start("TV shows")
        host.scroll("The Nordlicht File")
        host.tap("Harbor Lights")
        tap("See all")
        // The show-level list counts twelve series cast members and gives episode counts beside
        // guest roles.
        sees("Series cast (12)", "Yuki Tanabe", "Deckhand Ivo (1 episode)")
        host.back()
        tap("All seasons")
        tap("Season 1")
        tap("See all")
        sees("Series cast (5)", "Series crew (6)", "Writing", "Story Editor")
        host.back()
        tap("3 • Fog Signal")
        tap("See all")
        sees("Guest stars (6)", "Radio Operator", "Directing")
        tap("Felix Navarro")
        sees("Argentine actor and voice actor.")
        tap("TV shows") // the known-for sheet of TV credits, newest first
        val titles = listOf("Tiny Planet", "Signal & Noise", "Harbor Lights")
        // filter keeps only these three titles in screen order, so the equality checks their order
        // as well as their presence.
        assertEquals(titles, host.texts().filter { it in titles })
        tap("Signal & Noise")
        sees("Tune in before it happens.")
    }

    @Test
    fun missingTitleShowsErrorDialogAndBackLeavesAppUsable() {
        start("Movies")
        // The stub withholds movie/1001 while the try block runs, and the detail screen must
        // answer with the error dialog. The finally block puts the title back even if an assertion
        // fails.
        Host.server.withdrawn.add("movie/1001")
        try {
            tap("Ember Rising")
            sees("Something went wrong. Please try again.")
            tap("OK")
        } finally {
            Host.server.withdrawn.remove("movie/1001")
        }
        tap("Ember Rising")
        // After the dialog's OK, the same list still opens the title and loads its tagline.
        sees("Every fire starts with a spark.")
    }
}
