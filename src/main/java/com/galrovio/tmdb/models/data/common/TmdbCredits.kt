/*
 * Holds the credit lists Gson reads for movies, shows and episodes, and maps them into domain
 * types. toCredits is the entry point: it sends each cast member and guest star through toCast,
 * and each crew member through toCrew. Those two in turn wrap every role or job in its domain
 * counterpart. At every level a null list stays null and an empty list maps to an empty list, so
 * callers can still tell a missing block from an empty one.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.Cast
import com.galrovio.tmdb.models.domain.common.Credits
import com.galrovio.tmdb.models.domain.common.Crew
import com.galrovio.tmdb.models.domain.common.Gender
import com.galrovio.tmdb.models.domain.common.Job
import com.galrovio.tmdb.models.domain.common.Role
import com.google.gson.annotations.SerializedName

/**
 * Credits and aggregate credits; guest stars come only with episodes.
 */
data class TmdbCredits(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("cast")
    val cast: List<TmdbCast>? = null,
    @SerializedName("crew")
    val crew: List<TmdbCrew>? = null,
    @SerializedName("guest_stars")
    val guestStars: List<TmdbCast>? = null
)

/**
 * A cast member; roles and total_episode_count come with aggregate credits.
 */
data class TmdbCast(
    @SerializedName("adult") val adult: Boolean? = null,
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("known_for_department") val knownForDepartment: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("original_name") val originalName: String? = null,
    @SerializedName("popularity") val popularity: Double? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
    @SerializedName("cast_id") val castId: Int? = null,
    @SerializedName("character") val character: String? = null,
    @SerializedName("credit_id") val creditId: String? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("roles") val roles: List<TmdbRole>? = null,
    @SerializedName("total_episode_count") val totalEpisodeCount: Int? = null
)

/**
 * A crew member; jobs and total_episode_count come with aggregate credits.
 */
data class TmdbCrew(
    @SerializedName("adult") val adult: Boolean? = null,
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("known_for_department") val knownForDepartment: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("original_name") val originalName: String? = null,
    @SerializedName("popularity") val popularity: Double? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
    @SerializedName("credit_id") val creditId: String? = null,
    @SerializedName("department") val department: String? = null,
    @SerializedName("job") val job: String? = null,
    @SerializedName("jobs") val jobs: List<TmdbJob>? = null,
    @SerializedName("total_episode_count") val totalEpisodeCount: Int? = null
)

/**
 * One character a cast member played under aggregate credits, with the number of episodes it
 * spans.
 */
data class TmdbRole(
    @SerializedName("credit_id") val creditId: String? = null,
    @SerializedName("character") val character: String? = null,
    @SerializedName("episode_count") val episodeCount: Int? = null
)

/**
 * Copies fields one to one except two. gender goes through Gender.fromId as the raw nullable
 * number. roles are rebuilt by position as creditId, character, episodeCount, so a role with
 * episode_count 12 becomes a Role whose third argument is 12. Where the JSON has no roles key,
 * roles stays null rather than empty.
 */
fun TmdbCast.toCast(): Cast = Cast(
    adult = adult,
    gender = Gender.fromId(gender),
    id = id,
    knownForDepartment = knownForDepartment,
    name = name,
    originalName = originalName,
    popularity = popularity,
    profilePath = profilePath,
    castId = castId,
    character = character,
    creditId = creditId,
    order = order,
    roles = roles?.map { Role(it.creditId, it.character, it.episodeCount) },
    totalEpisodeCount = totalEpisodeCount
)

/**
 * Works like toCast, but for crew: each job is rebuilt by position as creditId, job, episodeCount,
 * so the argument order must follow Job's constructor.
 */
fun TmdbCrew.toCrew(): Crew = Crew(
    adult = adult,
    gender = Gender.fromId(gender),
    id = id,
    knownForDepartment = knownForDepartment,
    name = name,
    originalName = originalName,
    popularity = popularity,
    profilePath = profilePath,
    creditId = creditId,
    department = department,
    job = job,
    jobs = jobs?.map { Job(it.creditId, it.job, it.episodeCount) },
    totalEpisodeCount = totalEpisodeCount
)

/**
 * Guest stars go through toCast like the cast, since both are TmdbCast.
 */
fun TmdbCredits.toCredits(): Credits = Credits(
    id = id,
    cast = cast?.map { it.toCast() },
    crew = crew?.map { it.toCrew() },
    guestStars = guestStars?.map { it.toCast() }
)
