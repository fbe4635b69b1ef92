/*
 * Key function that maps every item, null included, to a null key.
 */
package com.galrovio.tmdb.ui.person_details.content

internal object DefaultItemKey : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Nothing? = null

}
