/*
 * Wraps the video results list and maps each TmdbVideo to a domain Video, keeping the same order.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.Video
import com.galrovio.tmdb.models.domain.common.Videos
import com.google.gson.annotations.SerializedName

data class TmdbVideos(
    @SerializedName("results") var results: List<TmdbVideo>? = null
)

/**
 * A null results list yields Videos(null), not an empty list, while an empty list stays empty.
 */
fun TmdbVideos.toVideos(): Videos = Videos(
    results?.map {
        Video(
            it.isoLanguage,
            it.isoCountry,
            it.name,
            it.key,
            it.site,
            it.size,
            it.type,
            it.official,
            it.publishedAt,
            it.id
        )
    }
)
