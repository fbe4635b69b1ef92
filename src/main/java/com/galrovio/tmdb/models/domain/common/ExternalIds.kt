/*
 * Collects an item's ids on outside services as nullable strings beside a numeric id; hasNoIds
 * reports whether none of those strings holds text.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class ExternalIds(
    val id: Int?,
    val imdbId: String?,
    val tvdbId: String?,
    val facebookId: String?,
    val twitterId: String?,
    val instagramId: String?,
    val tiktokId: String?,
    val youtubeId: String?,
    val wikidataId: String?,
) {
    /**
     * The no-argument form fills only imdbId and facebookId, so hasNoIds is false for it.
     */
    constructor() : this(
        id = null,
        imdbId = "imdb",
        tvdbId = null,
        facebookId = "facebook",
        twitterId = null,
        instagramId = null,
        tiktokId = null,
        youtubeId = null,
        wikidataId = null
    )

    val hasNoIds: Boolean
        get() {
            // True only when all eight string ids are null or empty; the numeric id is not
            // checked, so id 5 with every string empty still gives true.
            return imdbId.isNullOrEmpty() &&
                    tvdbId.isNullOrEmpty() &&
                    wikidataId.isNullOrEmpty() &&
                    facebookId.isNullOrEmpty() &&
                    instagramId.isNullOrEmpty() &&
                    twitterId.isNullOrEmpty() &&
                    tiktokId.isNullOrEmpty() &&
                    youtubeId.isNullOrEmpty()
        }
}
