package com.galrovio.tmdb.host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.KeyEvent
import android.view.WindowManagerGlobal
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.toSize
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galrovio.tmdb.Application
import com.galrovio.tmdb.DaggerApplication_HiltComponents_SingletonC
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.ui.activity.main.MainActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import tmdb.TmdbStubServer

/**
 * The app's host here: Robolectric runs MainActivity the way Android would, against the stub TMDB
 * server in this JVM, with the settings pointing the app at it. The start (Start.kt) and the tests
 * drive the app through it.
 */
class Host(private val rule: ComposeTestRule) {
    /**
     * Only one scenario runs at a time; launch closes the previous one first.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    var lastUrl: String? = null
        private set

    /** Starts the app from the launcher, or with [intent] (a deep link) from a cold start. */
    fun launch(intent: Intent? = null) {
        scenario?.close()
        // The intent is aimed at MainActivity in the app's package, so a deep link reaches it
        // without Android having to resolve it.
        scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java)
        else ActivityScenario.launch(intent.setClassName(app.packageName, MainActivity::class.java.name))
        // Android ties an activity's context to its display; Robolectric's is not, and a swipe over
        // the images' GestureImageView asks for the display.
        onActivity { ReflectionHelpers.setField(it.baseContext, "mContextType", 2) } // ContextImpl.CONTEXT_TYPE_ACTIVITY
        idle()
    }

    /** Runs [block] on the running activity and gives back its result (e.g. to read the window). */
    fun <T> onActivity(block: (MainActivity) -> T): T {
        // runCatching carries an exception out of the activity callback so that it is rethrown to
        // the caller.
        var result: Result<T>? = null
        scenario!!.onActivity { result = runCatching { block(it) } }
        return result!!.getOrThrow()
    }

    /** Delivers a VIEW intent for [uri], as Android does when a link to the app is opened. */
    fun open(uri: String) = launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    /** Waits until the UI is idle and no request of the app is under way (the stub included). */
    fun idle() {
        val client = okHttpClient()
        var quiet = 0
        // Requires six quiet rounds of 50 ms in a row, because a new request can start right after
        // the UI goes idle; after 20 s it gives up rather than hang.
        val deadline = System.currentTimeMillis() + 20_000
        while (quiet < 6 && System.currentTimeMillis() < deadline) {
            rule.waitForIdle()
            // Queued calls count as busy just as running calls do.
            val busy = client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount()
            quiet = if (busy == 0) quiet + 1 else 0
            Thread.sleep(50)
        }
        rule.waitForIdle()
        // Collects URLs opened while waiting, for browser().
        recordOpenedUrls()
    }

    /**
     * Clicks the first node showing [text], topmost window first, or the unlabeled button that
     * [screen] calls "(button N)".
     */
    fun tap(text: String): Boolean {
        // N is 1-based, as screen() prints it.
        val button = Regex("""\(button (\d+)\)""").matchEntire(text)?.groupValues?.get(1)?.toInt()
        val node = if (button != null) unlabeledButtons().getOrNull(button - 1) ?: return false
        else nodes().filter { named(text).matches(it) }.firstNotNullOfOrNull { clickableSelfOrParent(it) } ?: return false
        scrollIntoView(node.id) // a node below the fold is scrolled into view first
        node(node.id).performClick()
        idle()
        return true
    }

    /** Types [text] at the end of the focused or first editable field, topmost window first. */
    fun type(text: String): Boolean {
        val fields = nodes().filter { hasSetTextAction().matches(it) }
        val field = fields.firstOrNull { isFocused().matches(it) } ?: fields.firstOrNull() ?: return false
        // Moves the cursor to the end so the text is appended after existing input instead of
        // being inserted before it.
        val end = field.config.getOrNull(SemanticsProperties.EditableText)?.length ?: 0
        node(field.id).apply { performTextInputSelection(TextRange(end)) }.performTextInput(text)
        idle()
        return true
    }

    fun scroll(text: String): Boolean {
        // Tries each scrollable list in turn; a list without a matching node throws, which counts
        // as a miss.
        for (list in nodes().filter { hasScrollToNodeAction().matches(it) }) {
            if (runCatching { node(list.id).performScrollToNode(named(text)) }.isSuccess) {
                idle()
                return true
            }
        }
        return false
    }

    /** Presses back on the topmost window, as Android does: a dialog, sheet or menu closes first. */
    fun back() {
        // Sends a down and then an up, as a real key press does.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) topWindow().dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /** Touches the topmost window at ([x], [y]), in the pixels of [shot]'s picture. */
    fun touch(x: Float, y: Float) {
        // roots() lists the topmost window first.
        node(roots().first().id).performTouchInput { click(Offset(x, y)) }
        idle()
    }

    /** Swipes over the topmost window's middle, to the left (the next page) or the right. */
    fun swipe(left: Boolean) {
        node(roots().first().id).performTouchInput { if (left) swipeLeft() else swipeRight() }
        idle()
    }

    /**
     * Acts as the user's browser on the last URL the app opened: TMDB's approval page is approved on
     * the stub as its signed-in user, and its redirect comes back to the app as a VIEW intent.
     */
    fun browser(): String {
        val url = lastUrl ?: return "no URL was opened"
        val uri = Uri.parse(url)
        // Only TMDB's approval page is handled; any other URL is just reported.
        if (uri.path != "/auth/access") return "opened $url"
        val page = URL(server.baseUrl() + "auth/access?" + uri.encodedQuery)
        val connection = page.openConnection() as HttpURLConnection
        // The redirect is not followed, so that its Location can reach the app as a VIEW intent.
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location")
        connection.disconnect()
        // With no Location header, the approval was refused and the status code is reported.
        if (redirect == null) return "approval failed (${connection.responseCode})"
        open(redirect)
        return "approved; back to $redirect"
    }

    /** Logs the stub's user in the way a user does: profile icon, Log in, approval in the browser. */
    fun logIn(): String {
        // The app reads this process-wide flag as "logged in"; an earlier test in this JVM may have set it.
        AppSettings.isAdultFilterEnabled.value = false
        launch()
        // The profile icon is the first unlabeled button.
        tap("(button 1)")
        tap("Log in")
        return browser()
    }

    /**
     * Lets snackbars and other timed UI run out. A test that ends while one still shows leaves the
     * paged lists of later tests in this JVM without data, so call it last (e.g. in an @After).
     */
    fun settle() {
        // Moves the test clock 10 s ahead so that timed UI such as snackbars runs out.
        rule.mainClock.advanceTimeBy(10_000)
        idle()
    }

    /** Saves a picture of the topmost window. */
    fun shot(file: String) {
        // Robolectric's PixelCopy finds every window's surface as the first window's: draw the window itself.
        val window = topWindow()
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File(file).absoluteFile.also { it.parentFile?.mkdirs() }.outputStream().use {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** What the screen shows: the semantics tree as indented text. */
    fun screen(): String = buildString {
        val buttons = unlabeledButtons()
        // Uses the merged tree, the same one unlabeledButtons() numbers, so the printed N matches
        // what tap() uses.
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { print(it, 0, buttons) }
    }

    /**
     * Clickable nodes without text or a description, in merged-tree order, numbered from 1.
     */
    private fun unlabeledButtons(): List<SemanticsNode> = rule.onAllNodes(isRoot()).fetchSemanticsNodes()
        .flatMap { tree(it) }
        .filter { describe(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    /** Every text and content description on the screen, flattened. */
    fun texts(): List<String> = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { collect(it) }

    /**
     * Walks the unmerged tree, so each text inside a merged row is listed separately.
     */
    private fun collect(node: SemanticsNode): List<String> =
        describe(node) + node.children.flatMap { collect(it) }

    private fun describe(node: SemanticsNode): List<String> {
        val config = node.config
        return config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun StringBuilder.print(node: SemanticsNode, depth: Int, buttons: List<SemanticsNode>) {
        val words = describe(node)
        val click = node.config.getOrNull(SemanticsActions.OnClick) != null
        var next = depth
        if (words.isNotEmpty() || click) {
            // Only used when the node has no words; the index is shifted to count from 1.
            val label = "(button ${buttons.indexOfFirst { it.id == node.id } + 1})"
            append("  ".repeat(depth)).append(words.joinToString(" | ").ifEmpty { label })
            if (click) append("  [clickable]")
            append('\n')
            // Only printed nodes indent their children; silent wrappers add no depth.
            next++
        }
        node.children.forEach { print(it, next, buttons) }
    }

    private fun named(text: String) = hasText(text) or hasContentDescription(text)

    /**
     * Looks nodes up by id in the unmerged tree; [0] throws if the node is gone.
     */
    private fun node(id: Int) = rule.onAllNodes(SemanticsMatcher("id $id") { it.id == id }, useUnmergedTree = true)[0]

    /** The windows' unmerged semantics roots, the topmost (the last window added) first. */
    private fun roots(): List<SemanticsNode> {
        // Window views in the order they were added, so the last one is topmost.
        val windows = WindowManagerGlobal.getInstance().windowViews
        return rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .sortedByDescending { windows.indexOf((it.root as ViewRootForTest).view.rootView) }
    }

    private fun topWindow() = (roots().first().root as ViewRootForTest).view.rootView

    /** Every unmerged node, in screen order, topmost window first. */
    private fun nodes(): List<SemanticsNode> = roots().flatMap { tree(it) }

    /**
     * Scrolls each scrolling ancestor of node [id], the nearest first, until the node lies inside
     * it, so that a row's item below a column's fold is on screen.
     */
    private fun scrollIntoView(id: Int) {
        var level = 0
        while (true) {
            // Fetched again on each pass, because scrolling an ancestor moves the node.
            val node = node(id).fetchSemanticsNode()
            val list = generateSequence(node.parent) { it.parent }
                .filter { SemanticsActions.ScrollBy in it.config }.elementAtOrNull(level++) ?: return
            val inner = Rect(node.positionInRoot, node.size.toSize())
            val outer = Rect(list.positionInRoot, list.size.toSize())
            val dx = into(inner.left, inner.right, outer.left, outer.right)
            val dy = into(inner.top, inner.bottom, outer.top, outer.bottom)
            // ScrollBy takes pixel deltas; a positive value moves content toward the start.
            if (dx != 0f || dy != 0f) list.config[SemanticsActions.ScrollBy].action?.invoke(dx, dy)
            rule.waitForIdle()
        }
    }

    /** How far to scroll so that [start]..[end] lies in [viewStart]..[viewEnd], its start first. */
    private fun into(start: Float, end: Float, viewStart: Float, viewEnd: Float) = when {
        // Example: for 50..150 in a view of 100..400 the result is -50; for 300..500 it is
        // min(100, 200) = 100.
        start < viewStart -> start - viewStart
        // For a node longer than the view, e.g. 150..700 in 100..400, min(300, 50) = 50 keeps its
        // start at the top instead of scrolling past it.
        end > viewEnd -> minOf(end - viewEnd, start - viewStart)
        else -> 0f
    }

    private fun clickableSelfOrParent(node: SemanticsNode): SemanticsNode? {
        var n: SemanticsNode? = node
        while (n != null) {
            if (n.config.getOrNull(SemanticsActions.OnClick) != null) return n
            n = n.parent
        }
        return null
    }

    private fun recordOpenedUrls() {
        val shadow = shadowOf(app)
        while (true) {
            // Drains Robolectric's queue of started activities, so each intent is seen only once.
            val intent = shadow.nextStartedActivity ?: break
            // Only http and https VIEW intents are kept; the app's own deep links are not
            // recorded.
            if (intent.action == Intent.ACTION_VIEW && intent.data?.scheme?.startsWith("http") == true) {
                lastUrl = intent.data.toString()
            }
        }
    }

    private fun okHttpClient(): OkHttpClient {
        // The OkHttpClient of Hilt's singleton component is the one the app makes its requests
        // with, so idle() watches those calls.
        val component = app.generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        return component.okHttpClientProvider.get() as OkHttpClient
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    companion object {
        /** The stub TMDB server of this JVM, and the settings that point the app at it. */
        val server: TmdbStubServer by lazy {
            // A single server is started, lazily, per JVM; unlike StubTmdb, the properties are
            // never restored.
            TmdbStubServer.start(0).also {
                System.setProperty("tmdb.api.url", it.baseUrl())
                System.setProperty("tmdb.image.url", it.baseUrl())
                System.setProperty("tmdb.token", TmdbStubServer.API_TOKEN)
            }
        }
    }
}
