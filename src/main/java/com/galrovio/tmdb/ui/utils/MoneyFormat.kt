/*
 * Formats an amount as US-dollar currency with no fraction digits, so 1500000 gives "$1,500,000".
 * Zero, or any exception thrown while formatting, gives "-".
 */
package com.galrovio.tmdb.ui.utils

import java.text.NumberFormat
import java.util.Locale

fun Long.formatMoney(): String {
    var result = "-"
    if (this != 0L) {
        try {
            val format = NumberFormat.getCurrencyInstance(Locale.US)
            format.maximumFractionDigits = 0

            result = format.format(this)
        } catch (e: Exception) {
            result = "-"
        }
    }
    return result
}
