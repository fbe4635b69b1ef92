package com.galrovio.tmdb.host

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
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
import tmdb.TmdbStubServer

/**
 * The app's host here: Robolectric runs MainActivity the way Android would, against the stub TMDB
 * server in this JVM, with the settings pointing the app at it. The start (Start.kt) and the tests
 * drive the app through it.
 */
class Host(private val rule: ComposeTestRule) {
    private var scenario: ActivityScenario<MainActivity>? = null
    var lastUrl: String? = null
        private set

    /** Starts the app from the launcher, or with [intent] (a deep link) from a cold start. */
    fun launch(intent: Intent? = null) {
        scenario?.close()
        scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java)
        else ActivityScenario.launch(intent.setClassName(app.packageName, MainActivity::class.java.name))
        idle()
    }

    /** Runs [block] on the running activity and gives back its result (e.g. to read the window). */
    fun <T> onActivity(block: (MainActivity) -> T): T {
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
        val deadline = System.currentTimeMillis() + 20_000
        while (quiet < 6 && System.currentTimeMillis() < deadline) {
            rule.waitForIdle()
            val busy = client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount()
            quiet = if (busy == 0) quiet + 1 else 0
            Thread.sleep(50)
        }
        rule.waitForIdle()
        recordOpenedUrls()
    }

    /** Clicks the first node showing [text], or the unlabeled button that [screen] calls "(button N)". */
    fun tap(text: String): Boolean {
        val button = Regex("""\(button (\d+)\)""").matchEntire(text)?.groupValues?.get(1)?.toInt()
        val node = if (button != null) unlabeledButtons().getOrNull(button - 1) ?: return false
        else rule.onAllNodes(named(text), useUnmergedTree = true).fetchSemanticsNodes()
            .firstNotNullOfOrNull { clickableSelfOrParent(it) } ?: return false
        val target = rule.onAllNodes(SemanticsMatcher("id ${node.id}") { it.id == node.id }, useUnmergedTree = true)[0]
        runCatching { target.performScrollTo() } // a node below the fold is scrolled into view first
        target.performClick()
        idle()
        return true
    }

    fun type(text: String): Boolean {
        val fields = rule.onAllNodes(hasSetTextAction() and isFocused()).fetchSemanticsNodes()
            .ifEmpty { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes() }
        val id = fields.firstOrNull()?.id ?: return false
        rule.onAllNodes(SemanticsMatcher("id $id") { it.id == id })[0].performTextInput(text)
        idle()
        return true
    }

    fun scroll(text: String): Boolean {
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        for (i in 0 until lists.fetchSemanticsNodes().size) {
            if (runCatching { lists[i].performScrollToNode(named(text)) }.isSuccess) {
                idle()
                return true
            }
        }
        return false
    }

    fun back() {
        scenario?.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle()
    }

    /**
     * Acts as the user's browser on the last URL the app opened: TMDB's approval page is approved on
     * the stub as its signed-in user, and its redirect comes back to the app as a VIEW intent.
     */
    fun browser(): String {
        val url = lastUrl ?: return "no URL was opened"
        val uri = Uri.parse(url)
        if (uri.path != "/auth/access") return "opened $url"
        val page = URL(server.baseUrl() + "auth/access?" + uri.encodedQuery)
        val connection = page.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location")
        connection.disconnect()
        if (redirect == null) return "approval failed (${connection.responseCode})"
        open(redirect)
        return "approved; back to $redirect"
    }

    /** Logs the stub's user in the way a user does: profile icon, Log in, approval in the browser. */
    fun logIn(): String {
        // The app reads this process-wide flag as "logged in"; an earlier test in this JVM may have set it.
        AppSettings.isAdultFilterEnabled.value = false
        launch()
        tap("(button 1)")
        tap("Log in")
        return browser()
    }

    /**
     * Lets snackbars and other timed UI run out. A test that ends while one still shows leaves the
     * paged lists of later tests in this JVM without data, so call it last (e.g. in an @After).
     */
    fun settle() {
        rule.mainClock.advanceTimeBy(10_000)
        idle()
    }

    fun shot(file: String) {
        val bitmap = rule.onRoot().captureToImage().asAndroidBitmap()
        File(file).absoluteFile.also { it.parentFile?.mkdirs() }.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** What the screen shows: the semantics tree as indented text. */
    fun screen(): String = buildString {
        val buttons = unlabeledButtons()
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { print(it, 0, buttons) }
    }

    private fun unlabeledButtons(): List<SemanticsNode> = rule.onAllNodes(isRoot()).fetchSemanticsNodes()
        .flatMap { tree(it) }
        .filter { describe(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    /** Every text and content description on the screen, flattened. */
    fun texts(): List<String> = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { collect(it) }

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
            val label = "(button ${buttons.indexOfFirst { it.id == node.id } + 1})"
            append("  ".repeat(depth)).append(words.joinToString(" | ").ifEmpty { label })
            if (click) append("  [clickable]")
            append('\n')
            next++
        }
        node.children.forEach { print(it, next, buttons) }
    }

    private fun named(text: String) = hasText(text) or hasContentDescription(text)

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
            val intent = shadow.nextStartedActivity ?: break
            if (intent.action == Intent.ACTION_VIEW && intent.data?.scheme?.startsWith("http") == true) {
                lastUrl = intent.data.toString()
            }
        }
    }

    private fun okHttpClient(): OkHttpClient {
        val component = app.generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        return component.okHttpClientProvider.get() as OkHttpClient
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    companion object {
        /** The stub TMDB server of this JVM, and the settings that point the app at it. */
        val server: TmdbStubServer by lazy {
            TmdbStubServer.start(0).also {
                System.setProperty("tmdb.api.url", it.baseUrl())
                System.setProperty("tmdb.image.url", it.baseUrl())
                System.setProperty("tmdb.token", TmdbStubServer.API_TOKEN)
            }
        }
    }
}
