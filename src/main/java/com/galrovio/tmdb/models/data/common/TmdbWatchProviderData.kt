/*
 * Gson model of a single provider inside one of those offer lists. Any field may be null when its
 * key is absent.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbWatchProviderData(
    @SerializedName("display_priority") val displayPriority: Int? = null,
    @SerializedName("logo_path") val logoPath: String? = null,
    @SerializedName("provider_id") val providerId: Int? = null,
    @SerializedName("provider_name") val providerName: String? = null
)
