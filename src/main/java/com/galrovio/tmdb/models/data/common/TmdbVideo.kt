/*
 * Gson model of one video entry. Every field is nullable and defaults to null, so a JSON key that
 * is absent leaves that field null.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

/**
 * The keys iso_639_1 and iso_3166_1 land in isoLanguage and isoCountry, and toVideos passes them
 * on in that order.
 */
data class TmdbVideo(
    @SerializedName("iso_639_1") var isoLanguage: String? = null,
    @SerializedName("iso_3166_1") var isoCountry: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("key") var key: String? = null,
    @SerializedName("site") var site: String? = null,
    @SerializedName("size") var size: Int? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("official") var official: Boolean? = null,
    @SerializedName("published_at") var publishedAt: String? = null,
    @SerializedName("id") var id: String? = null
)
