/*
 * Holds a movie's, show's or person's ids on other sites as Gson reads them, and copies them
 * unchanged into the domain ExternalIds.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.google.gson.annotations.SerializedName

/**
 * Ids on other sites; tvdb_id is a number in the JSON and is read as a string.
 */
data class TmdbExternalIds(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("imdb_id")
    val imdbId: String? = null,
    @SerializedName("tvdb_id")
    val tvdbId: String? = null,
    @SerializedName("facebook_id")
    val facebookId: String? = null,
    @SerializedName("twitter_id")
    val twitterId: String? = null,
    @SerializedName("instagram_id")
    val instagramId: String? = null,
    @SerializedName("tiktok_id")
    val tiktokId: String? = null,
    @SerializedName("youtube_id")
    val youtubeId: String? = null,
    @SerializedName("wikidata_id")
    val wikidataId: String? = null
)

/**
 * Copies every field by name with no conversion, so a null id stays null and tvdbId keeps the
 * string Gson produced. Named arguments keep the many String? fields tied to the right parameters.
 */
fun TmdbExternalIds.toExternalIds(): ExternalIds = ExternalIds(
    id = id,
    imdbId = imdbId,
    tvdbId = tvdbId,
    facebookId = facebookId,
    twitterId = twitterId,
    instagramId = instagramId,
    tiktokId = tiktokId,
    youtubeId = youtubeId,
    wikidataId = wikidataId
)
