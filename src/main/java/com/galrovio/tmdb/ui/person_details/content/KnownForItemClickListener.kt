package com.galrovio.tmdb.ui.person_details.content

/**
 * Receives the id of the movie or TV show clicked in a known-for list.
 */
fun interface KnownForItemClickListener {
    /**
     * The id may be null; each receiver decides what a null id does.
     */
    fun onClick(contentId: Int?)
}
