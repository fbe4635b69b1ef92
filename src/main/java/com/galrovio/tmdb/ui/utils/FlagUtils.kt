package com.galrovio.tmdb.ui.utils

/**
 * Turns a two-letter country code into a flag emoji by shifting each code point by flagOffset
 * minus asciiOffset. Input that is not exactly two letters returns an empty string.
 */
fun String.countryCodeToFlagEmoji(): String {
    if (length != 2) {
        return ""
    }
    val flagOffset = 0x1F1E6
    val asciiOffset = 0x41
    val firstChar = Character.codePointAt(this, 0) - asciiOffset + flagOffset
    val secondChar = Character.codePointAt(this, 1) - asciiOffset + flagOffset
    return if (Character.isLetter(this[0]) && Character.isLetter(this[1])) {
        String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
    } else {
        ""
    }
}
