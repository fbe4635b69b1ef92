/*
 * Movie is the domain model of a movie's details. Every field defaults to null, so a partial
 * response or a request without appended blocks still builds a valid object. The @Immutable
 * annotation promises Compose that a Movie's properties never change after it is built. Because of
 * that, changes must produce new objects, as withAccountStates does, so screens holding the old
 * value recompose correctly. The appended blocks reuse the shared common models, and
 * recommendations and similar movies are pages of MovieListResult.
 */
package com.galrovio.tmdb.models.domain.movies

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.AccountStates
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.Country
import com.galrovio.tmdb.models.domain.common.Credits
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.models.domain.common.Genre
import com.galrovio.tmdb.models.domain.common.Images
import com.galrovio.tmdb.models.domain.common.Keywords
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.domain.common.ReleaseDatesResponse
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.common.Reviews
import com.galrovio.tmdb.models.domain.common.Translations
import com.galrovio.tmdb.models.domain.common.Videos
import com.galrovio.tmdb.models.domain.common.WatchProvidersResponse

/**
 * Movie details; the blocks after voteCount are filled only when appended to the request.
 */
@Immutable
data class Movie(
    val adult: Boolean? = null,
    val backdropPath: String? = null,
    val belongsToCollection: Collection? = null,
    val budget: Long? = null,
    val genres: List<Genre>? = null,
    val homepage: String? = null,
    val id: Int? = null,
    val imdbId: String? = null,
    val originalLanguage: String? = null,
    val originalTitle: String? = null,
    val overview: String? = null,
    val popularity: Double? = null,
    val posterPath: String? = null,
    val productionCompanies: List<Company>? = null,
    val productionCountries: List<Country>? = null,
    val releaseDate: String? = null,
    val revenue: Long? = null,
    val runtime: Int? = null,
    val spokenLanguages: List<Language>? = null,
    val status: String? = null,
    val tagline: String? = null,
    val title: String? = null,
    val video: Boolean? = null,
    val voteAverage: Double? = null,
    val voteCount: Int? = null,

    val translations: Translations? = null,
    val externalIds: ExternalIds? = null,
    val keywords: Keywords? = null,
    val recommendations: Response<MovieListResult>? = null,
    val similarMovies: Response<MovieListResult>? = null,
    val credits: Credits? = null,
    val reviews: Reviews? = null,
    val images: Images? = null,
    val videos: Videos? = null,
    val accountStates: AccountStates? = null,
    val watchProviders: WatchProvidersResponse? = null,
    val releaseDates: ReleaseDatesResponse? = null,
) {
    fun withAccountStates(accountStates: AccountStates?) = copy(accountStates = accountStates)
}
