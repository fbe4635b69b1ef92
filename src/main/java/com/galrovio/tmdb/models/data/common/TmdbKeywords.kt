/*
 * Parses a keyword list found under either the keywords or the results JSON key.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbKeywords(
    @SerializedName("keywords")
    val keywords: List<TmdbKeyword>? = null,
    @SerializedName("results")
    val results: List<TmdbKeyword>? = null
)
