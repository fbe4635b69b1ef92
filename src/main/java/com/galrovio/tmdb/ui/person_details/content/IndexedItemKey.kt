/*
 * Reads the item at an index and keys it through DefaultItemKey, so every key comes out null.
 */
package com.galrovio.tmdb.ui.person_details.content

internal class IndexedItemKey(
    private val items: List<Any?>
) : Function1<Int, Any?> {

    private val itemKey = DefaultItemKey

    override fun invoke(i: Int): Any? = itemKey(items[i])

}
