package com.galrovio.tmdb

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.galrovio.tmdb.host.Host
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.mobile.ads.banner.BannerAdView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsAndLinksTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Host.server is read and its value dropped; only the access is wanted, and it happens before
     * any test launches.
     */
    private val host = Host(rule).also { Host.server }

    /** A snackbar left showing keeps later tests' paged lists from loading: let it time out. */
    @After
    fun settle() = host.settle()

    /** Banners the screen shows: the ad views in the activity's view tree that are laid out and shown. */
    private fun banners(): Int = host.onActivity { bannersIn(it.window.decorView).count { v -> v.isShown && v.height > 0 } }

    /**
     * Walks the tree depth first. A BannerAdView's own children are not searched, and a view that
     * is not a ViewGroup adds nothing.
     */
    private fun bannersIn(v: View): List<BannerAdView> = if (v is BannerAdView) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { bannersIn(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun bannersShowWhereRemoteConfigEnablesAds() {
        val config = File.createTempFile("remote-config", ".json").apply { writeText("""{"ads_enabled": true}""") }
        // Set before the first launch, so the app already sees ads enabled when it starts.
        System.setProperty("remote.config.file", config.path)
        try {
            host.launch()
            assertEquals(1, banners())
            // The last node with this label is the bottom-bar tab. Home's free-to-watch tab has
            // the same text and comes first.
            rule.onAllNodesWithText("TV shows").onLast().performClick()
            host.idle()
            assertEquals(1, banners())
        } finally {
            // Remote config outlives the app in this JVM: activate an empty config for the tests after this one.
            config.writeText("{}")
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            System.clearProperty("remote.config.file")
        }
    }

    @Test
    fun noBannersByDefault() {
        host.launch()
        assertEquals(0, banners())
    }

    @Test
    fun deepLinksOpenMainAndProfileFromAColdStart() {
        // Opened before any launch, so the link itself has to start the app.
        host.open("tmdb://app.example/main")
        assertTrue(host.texts().containsAll(listOf("Welcome.", "Trending", "Home", "Search")))
        host.logIn()
        host.open("tmdb://app.example/profile")
        assertTrue(host.texts().containsAll(listOf("Profile", "Sam Stub (stubuser)", "Log out")))
    }
}
