package com.galrovio.tmdb.models.data.movies

import com.galrovio.tmdb.models.data.common.TmdbAccountStates
import com.galrovio.tmdb.models.data.common.TmdbCompany
import com.galrovio.tmdb.models.data.common.TmdbCredits
import com.galrovio.tmdb.models.data.common.TmdbExternalIds
import com.galrovio.tmdb.models.data.common.TmdbGenre
import com.galrovio.tmdb.models.data.common.TmdbImages
import com.galrovio.tmdb.models.data.common.TmdbKeywords
import com.galrovio.tmdb.models.data.common.TmdbLanguage
import com.galrovio.tmdb.models.data.common.TmdbProductionCountry
import com.galrovio.tmdb.models.data.common.TmdbReleaseDatesResponse
import com.galrovio.tmdb.models.data.common.TmdbResponse
import com.galrovio.tmdb.models.data.common.TmdbReviews
import com.galrovio.tmdb.models.data.common.TmdbTranslations
import com.galrovio.tmdb.models.data.common.TmdbVideos
import com.galrovio.tmdb.models.data.common.TmdbWatchProvidersResponse
import com.google.gson.annotations.SerializedName

/**
 * Movie details; the blocks after vote_count come only when named in append_to_response.
 */
data class TmdbMovie(
    @SerializedName("adult") val adult: Boolean? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("belongs_to_collection") val belongsToCollection: TmdbCollection? = null,
    @SerializedName("budget") val budget: Long? = null,
    @SerializedName("genres") val genres: List<TmdbGenre>? = null,
    @SerializedName("homepage") val homepage: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("imdb_id") val imdbId: String? = null,
    @SerializedName("original_language") val originalLanguage: String? = null,
    @SerializedName("original_title") val originalTitle: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("popularity") val popularity: Double? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("production_companies") val productionCompanies: List<TmdbCompany>? = null,
    @SerializedName("production_countries") val productionCountries: List<TmdbProductionCountry>? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("revenue") val revenue: Long? = null,
    @SerializedName("runtime") val runtime: Int? = null,
    @SerializedName("spoken_languages") val spokenLanguages: List<TmdbLanguage>? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("tagline") val tagline: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("video") val video: Boolean? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("vote_count") val voteCount: Int? = null,

    @SerializedName("translations") val translations: TmdbTranslations? = null,
    @SerializedName("external_ids") val externalIds: TmdbExternalIds? = null,
    @SerializedName("keywords") val keywords: TmdbKeywords? = null,
    @SerializedName("recommendations") val recommendations: TmdbResponse<TmdbMovieListResult>? = null,
    @SerializedName("similar") val similarMovies: TmdbResponse<TmdbMovieListResult>? = null,
    @SerializedName("credits") val credits: TmdbCredits? = null,
    @SerializedName("reviews") val reviews: TmdbReviews? = null,
    @SerializedName("images") val images: TmdbImages? = null,
    @SerializedName("videos") val videos: TmdbVideos? = null,
    @SerializedName("account_states") val accountStates: TmdbAccountStates? = null,
    @SerializedName("watch/providers") val watchProviders: TmdbWatchProvidersResponse? = null,
    @SerializedName("release_dates") val releaseDates: TmdbReleaseDatesResponse? = null
)
