/*
 * Maps a null Int to -1 so callers get a non-null id; non-null values pass through unchanged.
 */
package com.galrovio.tmdb.ui.utils

fun Int?.intOrMinusOne(): Int {
    return this ?: -1
}
