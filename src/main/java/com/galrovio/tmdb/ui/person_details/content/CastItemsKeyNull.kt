/*
 * A key selector that returns null for every input it gets.
 */
package com.galrovio.tmdb.ui.person_details.content

internal object CastItemsKeyNull : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = null
}
