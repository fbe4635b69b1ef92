/*
 * Holds the shared UI helpers to exact outputs for fixed inputs, with the default locale forced to
 * US before each test and restored after it, so date and money text does not depend on the
 * machine.
 */
package com.galrovio.tmdb.ui.utils

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Rules of the shared UI helpers: image URLs, dates, money, flags, missing ids. */
class UiUtilsTest {
    /**
     * The machine's locale, saved so restoreLocale can put it back and later tests in the same JVM
     * are not left on US.
     */
    private lateinit var locale: Locale

    @Before
    fun setLocale() {
        locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun imageUrlCarriesTheSizeAndThePath() {
        val url = buildImageUrl("/abc.jpg", ImageSize.w185)
        assertTrue(url, url.startsWith("http"))
        // Only prefix and suffix are pinned: the path's leading slash follows the size segment, so
        // /abc.jpg at w185 ends in /w185/abc.jpg.
        assertTrue(url, url.endsWith("/w185/abc.jpg"))
        assertTrue(buildImageUrl("/abc.jpg", ImageSize.original).endsWith("/original/abc.jpg"))
    }

    @Test
    fun fullUrlPathIsUsedAsIs() {
        // A path that is a full URL after its leading slash comes back without the slash and
        // without any size.
        assertEquals(
            "https://example.org/avatar.png",
            buildImageUrl("/https://example.org/avatar.png", ImageSize.w92)
        )
    }

    @Test
    fun dateIsFormattedInTheLocaleStyle() {
        assertEquals("May 3, 2021", formatDate("2021-05-03"))
        assertEquals("", formatDate(""))
    }

    @Test
    fun yearIsTakenFromTheDate() {
        assertEquals("2021", getYearFromDate("2021-05-03"))
        assertNull(getYearFromDate(""))
    }

    @Test
    fun moneyIsWholeDollarsAndZeroIsUnknown() {
        assertEquals("$1,500,000", 1_500_000L.formatMoney())
        assertEquals("-", 0L.formatMoney())
    }

    @Test
    fun countryCodeBecomesFlag() {
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", "US".countryCodeToFlagEmoji())
        assertEquals("\uD83C\uDDEC\uD83C\uDDE7", "GB".countryCodeToFlagEmoji())
        assertEquals("", "USA".countryCodeToFlagEmoji())
        assertEquals("", "1A".countryCodeToFlagEmoji())
        assertEquals("", "".countryCodeToFlagEmoji())
    }

    @Test
    fun missingIdIsMinusOne() {
        assertEquals(-1, (null as Int?).intOrMinusOne())
        assertEquals(7, 7.intOrMinusOne())
    }
}
