/*
 * TmdbTvShowSeason is the Gson model of a season, with every field null when its key is missing.
 * toTvShowSeason converts it to the domain TvShowSeason. Plain values are copied as they are, and
 * nested blocks go through the common converters. Episodes are turned into domain episodes with
 * toTvShowEpisode from the episode file, so any change there also changes season results.
 */
package com.galrovio.tmdb.models.data.tv_shows.show

import com.galrovio.tmdb.models.data.common.TmdbCredits
import com.galrovio.tmdb.models.data.common.TmdbExternalIds
import com.galrovio.tmdb.models.data.common.TmdbImages
import com.galrovio.tmdb.models.data.common.TmdbTranslations
import com.galrovio.tmdb.models.data.common.TmdbVideos
import com.galrovio.tmdb.models.data.common.toCredits
import com.galrovio.tmdb.models.data.common.toExternalIds
import com.galrovio.tmdb.models.data.common.toImages
import com.galrovio.tmdb.models.data.common.toTranslations
import com.galrovio.tmdb.models.data.common.toVideos
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.google.gson.annotations.SerializedName

/**
 * A season; episodes come with season details, the blocks after vote_average only when appended.
 */
data class TmdbTvShowSeason(
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("episode_count") val episodeCount: Int? = null,
    @SerializedName("episodes") val episodes: List<TmdbTvShowEpisode>? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("season_number") val seasonNumber: Int? = null,
    @SerializedName("show_id") val showId: Int? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,

    @SerializedName("credits") val credits: TmdbCredits? = null,
    @SerializedName("images") val images: TmdbImages? = null,
    @SerializedName("videos") val videos: TmdbVideos? = null,
    @SerializedName("translations") val translations: TmdbTranslations? = null,
    @SerializedName("external_ids") val externalIds: TmdbExternalIds? = null
)

/**
 * Each episode is converted in order, and a null episode list stays null rather than becoming
 * empty. Without season details the list is null, and the domain season then has no episodes to
 * show.
 */
fun TmdbTvShowSeason.toTvShowSeason(): TvShowSeason = TvShowSeason(
    airDate = airDate,
    episodeCount = episodeCount,
    episodes = episodes?.map { it.toTvShowEpisode() },
    id = id,
    name = name,
    overview = overview,
    posterPath = posterPath,
    seasonNumber = seasonNumber,
    showId = showId,
    voteAverage = voteAverage,
    credits = credits?.toCredits(),
    images = images?.toImages(),
    videos = videos?.toVideos(),
    translations = translations?.toTranslations(),
    externalIds = externalIds?.toExternalIds()
)
