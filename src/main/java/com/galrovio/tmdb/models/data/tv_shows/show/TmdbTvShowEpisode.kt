/*
 * Gson fills TmdbTvShowEpisode from TMDB's episode JSON, and any key the response lacks leaves its
 * field null. toTvShowEpisode then builds the domain TvShowEpisode from it. Plain values are
 * copied across unchanged. Nested crew, guest stars and the appended blocks each go through their
 * own converter from the common data models. The season mapper calls this same conversion for
 * every episode it holds.
 */
package com.galrovio.tmdb.models.data.tv_shows.show

import com.galrovio.tmdb.models.data.common.TmdbCast
import com.galrovio.tmdb.models.data.common.TmdbCredits
import com.galrovio.tmdb.models.data.common.TmdbCrew
import com.galrovio.tmdb.models.data.common.TmdbExternalIds
import com.galrovio.tmdb.models.data.common.TmdbImages
import com.galrovio.tmdb.models.data.common.TmdbTranslations
import com.galrovio.tmdb.models.data.common.TmdbVideos
import com.galrovio.tmdb.models.data.common.toCast
import com.galrovio.tmdb.models.data.common.toCredits
import com.galrovio.tmdb.models.data.common.toCrew
import com.galrovio.tmdb.models.data.common.toExternalIds
import com.galrovio.tmdb.models.data.common.toImages
import com.galrovio.tmdb.models.data.common.toTranslations
import com.galrovio.tmdb.models.data.common.toVideos
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.google.gson.annotations.SerializedName

/**
 * An episode; the blocks after vote_count come only when appended.
 */
data class TmdbTvShowEpisode(
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("episode_number") val episodeNumber: Int? = null,
    @SerializedName("crew") val crew: List<TmdbCrew>? = null,
    @SerializedName("guest_stars") val guestStars: List<TmdbCast>? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("production_code") val productionCode: String? = null,
    @SerializedName("season_number") val seasonNumber: Int? = null,
    @SerializedName("show_id") val showId: Int? = null,
    @SerializedName("still_path") val stillPath: String? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("vote_count") val voteCount: Int? = null,

    @SerializedName("external_ids") val externalIds: TmdbExternalIds? = null,
    @SerializedName("images") val images: TmdbImages? = null,
    @SerializedName("videos") val videos: TmdbVideos? = null,
    @SerializedName("credits") val credits: TmdbCredits? = null,
    @SerializedName("translations") val translations: TmdbTranslations? = null
)

/**
 * A null list or block stays null, and an empty list gives an empty list. Each list is converted
 * one element at a time in its original order, so three TmdbCast guest stars become three domain
 * cast entries. The appended blocks are converted only when the response contains them.
 */
fun TmdbTvShowEpisode.toTvShowEpisode(): TvShowEpisode = TvShowEpisode(
    airDate = airDate,
    episodeNumber = episodeNumber,
    crew = crew?.map { it.toCrew() },
    guestStars = guestStars?.map { it.toCast() },
    id = id,
    name = name,
    overview = overview,
    productionCode = productionCode,
    seasonNumber = seasonNumber,
    showId = showId,
    stillPath = stillPath,
    voteAverage = voteAverage,
    voteCount = voteCount,
    externalIds = externalIds?.toExternalIds(),
    images = images?.toImages(),
    videos = videos?.toVideos(),
    credits = credits?.toCredits(),
    translations = translations?.toTranslations()
)
