package com.galrovio.tmdb

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.ImageLoader
import com.galrovio.tmdb.host.Host
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import org.junit.Rule
import androidx.compose.ui.test.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun px(host: Host, name: String) {
        val bmp = rule.onRoot().captureToImage().asAndroidBitmap()
        host.shot("/tmp/t11-$name.png")
        println("PX $name ${bmp.width}x${bmp.height} " + listOf(bmp.getPixel(bmp.width / 2, bmp.height - 2), bmp.getPixel(2, bmp.height / 2), bmp.getPixel(bmp.width/2, bmp.height * 3 / 4)).joinToString { "%x".format(it) })
    }

    @Test
    fun probe() {
        Host.server
        val host = Host(rule)
        host.launch()
        host.tap("(button 2)")
        println("T " + host.tap("United States of America"))
        println("T " + host.tap("Germany"))
        println("T " + host.tap("Apply"))
        println(host.screen())
        println("T " + host.tap("(button 3)"))
        println(host.screen())
        host.back()
        rule.onAllNodesWithText("Movies").onLast().performClick(); host.idle()
        println(host.screen())
        for (t in listOf("Now playing", "Upcoming")) { println("SCROLL $t " + host.scroll(t)); println(host.screen()) }
        println("S " + host.scroll("Ember Rising") + host.tap("Ember Rising"))
        println(host.screen())
        for (t in listOf("Release dates", "Germany", "Where to watch", "12")) { println("SCROLL $t " + host.scroll(t)); println(host.screen()) }
    }
}
