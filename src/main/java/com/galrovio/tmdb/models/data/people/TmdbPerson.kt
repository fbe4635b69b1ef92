package com.galrovio.tmdb.models.data.people

import com.galrovio.tmdb.models.data.common.TmdbExternalIds
import com.galrovio.tmdb.models.data.common.TmdbImage
import com.galrovio.tmdb.models.data.common.TmdbTranslations
import com.galrovio.tmdb.models.data.people.credits.movie.TmdbPersonMovieCredits
import com.galrovio.tmdb.models.data.people.credits.tv_show.TmdbPersonTvShowCredits
import com.google.gson.annotations.SerializedName

/**
 * Person details; images, credits, external ids and translations come only when appended.
 */
data class TmdbPerson(
    @SerializedName("adult") val adult: Boolean? = null,
    @SerializedName("also_known_as") val alsoKnownAs: List<String>? = null,
    @SerializedName("biography") val biography: String? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("deathday") val deathday: String? = null,
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("homepage") val homepage: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("imdb_id") val imdbId: String? = null,
    @SerializedName("known_for_department") val knownForDepartment: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("place_of_birth") val placeOfBirth: String? = null,
    @SerializedName("popularity") val popularity: Double? = null,
    @SerializedName("profile_path") val profilePath: String? = null,

    @SerializedName("images") val profiles: TmdbProfiles? = null,
    @SerializedName("movie_credits") val movieCredits: TmdbPersonMovieCredits? = null,
    @SerializedName("tv_credits") val tvCredits: TmdbPersonTvShowCredits? = null,
    @SerializedName("external_ids") val externalIds: TmdbExternalIds? = null,
    @SerializedName("translations") val translations: TmdbTranslations? = null
)

/**
 * The images block of a person.
 */
data class TmdbProfiles(
    @SerializedName("profiles") val profiles: List<TmdbImage>? = null
)
