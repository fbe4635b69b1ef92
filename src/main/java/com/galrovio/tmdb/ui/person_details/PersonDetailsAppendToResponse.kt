/*
 * Builds the request flags that ask for translations, external IDs, images, and movie and TV
 * credits.
 */
package com.galrovio.tmdb.ui.person_details

import com.galrovio.tmdb.data.AppendToResponse

internal fun personDetailsAppendToResponse() = AppendToResponse().apply {
    translations = true
    externalIds = true
    images = true
    movieCredits = true
    tvCredits = true
}
