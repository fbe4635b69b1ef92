/*
 * Checks that each setting changes the running app and that it comes back after a restart. restart
 * resets AppSettings' in-memory values to their defaults and launches again, so anything still in
 * effect must have been read back from DataStore. Colours are compared by sampling one pixel of a
 * captured root bitmap. Image sizes are checked through a Coil interceptor that records each
 * request's data. After hooks settle snackbars, reset the in-memory settings and drop any custom
 * Coil loader.
 */
package com.galrovio.tmdb

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ImageResult
import com.galrovio.tmdb.host.Host
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.AppTheme
import com.galrovio.tmdb.models.presentation.ImageQuality
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val host = Host(rule).also { Host.server }

    /** A snackbar left showing keeps later tests' paged lists from loading: let it time out. */
    @After
    fun settle() = host.settle()

    /** A new process starts with the defaults in memory; what was saved must come back from DataStore. */
    @After
    fun forgetInMemory() {
        AppSettings.theme.value = AppTheme.SYSTEM
        AppSettings.isNotificationsEnabled.value = false
        AppSettings.region.value = "US"
        AppSettings.isRegionEnabled.value = false
        AppSettings.language.value = "en"
        AppSettings.imageQuality = ImageQuality.Original
        // imageQuality and imageQualityFlow are held separately, so both are reset to keep readers
        // of either in step.
        AppSettings.imageQualityFlow.value = ImageQuality.Original
    }

    /**
     * Drops an image loader a test installed, so a recording interceptor does not carry over into
     * later tests.
     */
    @After
    fun resetImageLoader() = Coil.reset()

    private fun restart() {
        forgetInMemory()
        host.launch()
    }

    private fun settings() = host.tap("(button 2)") // the settings icon in the top bar

    /** The settings screen's background, left of its cards. */
    private fun background(): Color =
        rule.onRoot().captureToImage().asAndroidBitmap().let { Color(it.getPixel(2, it.height / 2)) }

    @Test
    fun themeChangesColoursAtOnceAndAfterRestart() {
        host.launch()
        settings()
        host.tap("Dark")
        // Checked before any restart: the theme applies at once.
        assertEquals(darkColorScheme().background, background())
        restart()
        settings()
        assertEquals(darkColorScheme().background, background())
        host.tap("System") // Robolectric's system theme is light
        assertEquals(lightColorScheme().background, background())
    }

    @Test
    fun dynamicColourTakesTheSystemPaletteAndPersists() {
        host.launch()
        settings()
        host.tap("(button 2)") // the dynamic colour switch, right of its help button
        // The expected palette comes from the same application context. It is the light variant
        // because Robolectric's system theme is light.
        val dynamic = dynamicLightColorScheme(ApplicationProvider.getApplicationContext()).background
        assertEquals(dynamic, background())
        restart()
        settings()
        assertEquals(dynamic, background())
    }

    @Test
    fun countrySetsTheRegionOfReleaseDatesAndProvidersAndFiltersDiscover() {
        host.launch()
        settings()
        host.tap("United States of America")
        host.tap("Germany")
        host.tap("Apply")
        host.tap("(button 3)") // "use country as filter"
        restart()
        rule.onAllNodesWithText("Movies").onLast().performClick()
        host.idle()
        // Now playing in Germany: The Last Signal opens only in the US and GB
        val texts = host.texts()
        // Slices the texts from the Now playing header up to the first TMDB text, so only that
        // section's titles are judged.
        val nowPlaying = texts.subList(texts.indexOf("Now playing"), texts.indexOf("TMDB"))
        assertTrue("Paper Lanterns" in nowPlaying && "The Last Signal" !in nowPlaying)
        host.tap("Week")
        host.tap("Ember Rising")
        assertTrue(host.scroll("Where to watch  •  🇩🇪"))
        assertTrue(host.scroll("Release dates  •  🇩🇪"))
        // 12 is the German release rating, shown once the country is Germany.
        assertTrue("12" in host.texts())
    }

    @Test
    fun languageIsSentWithRequestsAndTitlesComeTranslated() {
        host.launch()
        settings()
        host.tap("English")
        host.tap("German")
        host.tap("Apply")
        host.back()
        // Checked right after leaving settings, before any restart: titles reload translated at
        // once.
        assertTrue("Papierlaternen" in host.texts())
        restart()
        assertTrue("Papierlaternen" in host.texts())
        assertFalse("Paper Lanterns" in host.texts())
    }

    @Test
    fun imageQualitySetsTheImageSizeInUrls() {
        // CopyOnWriteArrayList because the suspend intercept may add entries on the loader's
        // threads while the test thread reads and clears the list.
        val images = CopyOnWriteArrayList<String>()
        Coil.setImageLoader(ImageLoader.Builder(ApplicationProvider.getApplicationContext()).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
                    images += chain.request.data.toString()
                    return chain.proceed(chain.request)
                }
            })
        }.build())
        host.launch()
        settings()
        host.scroll("Original") // the last card: not composed until the list scrolls to it
        host.tap("Original")
        host.tap("Low")
        // Cleared after choosing Low, so only images loaded after going back are judged. Low must
        // give the w92 segment and never original.
        images.clear()
        host.back()
        assertTrue(images.toString(), images.any { "/t/p/w92/" in it } && images.none { "/t/p/original/" in it })
        images.clear()
        // Cleared again, so the check after restart sees only the images the relaunched app
        // requests.
        restart()
        assertTrue(images.toString(), images.any { "/t/p/w92/" in it } && images.none { "/t/p/original/" in it })
    }
}
