/*
 * Helpers that read API dates in yyyy-MM-dd form and either reformat them for display or extract
 * the year, logging a metrica event when parsing fails.
 */
package com.galrovio.tmdb.ui.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun formatDate(date: String): String {
    var result = date
    return try {
        if (date.isNotBlank()) {
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val parsed = sourceFormat.parse(date)
            // getDateInstance() uses the default style and default locale, so the output differs
            // by device language.
            val destFormat = DateFormat.getDateInstance()
            result = destFormat.format(parsed!!)
            return result
        }
        return date
    } catch (e: Exception) {
        // result still holds the unchanged input here, because it is reassigned only after a
        // successful format.
        reportMetricaEvent("DateFormat Error", mapOf("Date" to result))
        return result
    }
}

fun getYearFromDate(date: String): String? {
    return try {
        // Blank input gives null without logging, while an unparseable date gives null after an
        // event.
        if (date.isBlank()) {
            return null
        }
        val localDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        localDate!!.year.toString()
    } catch (e: Exception) {
        reportMetricaEvent("GetYearFromDate Error", mapOf("Date" to date))
        null
    }
}
