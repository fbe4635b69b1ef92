/*
 * Holds one parsed job entry with its credit id and episode count; every field may be null.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbJob(
    @SerializedName("credit_id")
    val creditId: String? = null,
    @SerializedName("job")
    val job: String? = null,
    @SerializedName("episode_count")
    val episodeCount: Int? = null
)
