package com.galrovio.tmdb.host

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.util.logging.Level
import java.util.logging.Logger
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: opens the app under Robolectric against the stub TMDB server, then reads commands
 * from standard input, one a line, and prints what the screen shows after each
 * (`tap TEXT`, `type TEXT`, `back`, `scroll TEXT`, `touch X Y`, `swipe left|right`, `browser`, `open URI`,
 * `shot FILE.png`, `quit`).
 * Run it with `mvn -q test-compile exec:exec@start` (the README says more).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val rule = createEmptyComposeRule()

    // The app logs every HTTP body; the start keeps its output to the screens.
    private val okHttpLog = Logger.getLogger("okhttp3.OkHttpClient").apply { level = Level.WARNING }

    @Test
    fun run() {
        // Read only for what reading it does before the app launches; the value itself is never
        // used.
        Host.server
        val host = Host(rule)
        host.launch()
        println(host.screen())
        while (true) {
            print("> ")
            // print leaves the prompt without a newline, so it is flushed before reading blocks on
            // input.
            System.out.flush()
            // End of input gives null and ends the session just as quit does.
            val line = readlnOrNull()?.trimStart() ?: break // a trailing space is the argument's
            val command = line.substringBefore(' ')
            // With no space the argument is empty: "back" gives command back and arg "", while
            // "tap Sign in" gives arg "Sign in".
            val arg = line.substringAfter(' ', "")
            // Each branch gives a message to print, or null when there is nothing to say.
            val said = when (command) {
                "tap" -> if (host.tap(arg)) null else "no node shows \"$arg\""
                "type" -> if (host.type(arg)) null else "no editable field"
                "back" -> host.back().let { null }
                "scroll" -> if (host.scroll(arg)) null else "\"$arg\" not found by scrolling"
                "touch" -> arg.split(' ').mapNotNull { it.toFloatOrNull() }.let { xy ->
                    if (xy.size == 2) host.touch(xy[0], xy[1]).let { null } else "touch X Y: two numbers, pixels of shot's picture"
                }
                "swipe" -> if (arg == "left" || arg == "right") host.swipe(arg == "left").let { null } else "swipe left|right"
                "browser" -> host.browser()
                "open" -> host.open(arg).let { null }
                "shot" -> host.shot(arg).let { "saved $arg" }
                "quit" -> break
                "" -> null
                else -> "commands: tap TEXT, type TEXT, back, scroll TEXT, touch X Y, swipe left|right, browser, open URI, " +
                    "shot FILE.png, quit"
            }
            said?.let { println(it) }
            // A failing screen read is printed, not thrown, so one bad step does not end the
            // session.
            println(runCatching { host.screen() }.getOrElse { "(no screen: ${it.message})" })
        }
    }
}
