package com.galrovio.tmdb.ui.person_details.content

// Never called: the cast list is shown without item keys.
private class CastItemsThrow : (Any?) -> Any?{
    /**
     * Casts the index, then always throws; this never returns normally.
     */
    override fun invoke(p0: Any?): Nothing {
        (p0 as Number).toInt()
        throw NullPointerException()
    }
}
