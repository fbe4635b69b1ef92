/*
 * Holds a person entry in list results and maps it to the domain PeopleListResult. Like movie and
 * show results, it is a TmdbMediaResult, so it can share lists typed by that interface.
 */
package com.galrovio.tmdb.models.data.people

import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.galrovio.tmdb.models.data.common.convert
import com.galrovio.tmdb.models.domain.common.Gender
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.google.gson.annotations.SerializedName

/**
 * A person as list endpoints give it; known_for mixes movies and shows by media_type.
 */
data class TmdbPeopleListResult(
    @SerializedName("adult")
    val adult: Boolean? = null,
    @SerializedName("gender")
    val gender: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("known_for")
    val knownFor: List<TmdbMediaResult>? = null,
    @SerializedName("known_for_department")
    val knownForDepartment: String? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("original_name")
    val originalName: String? = null,
    @SerializedName("popularity")
    val popularity: Double? = null,
    @SerializedName("profile_path")
    val profilePath: String? = null
) : TmdbMediaResult

/**
 * gender goes through Gender.fromId as the raw nullable number. knownFor is handed to convert only
 * when present, so a missing known_for stays null. Every other field is copied by name.
 */
fun TmdbPeopleListResult.toPeopleListResult(): PeopleListResult = PeopleListResult(
    adult = adult,
    gender = Gender.fromId(gender),
    id = id,
    knownFor = knownFor?.convert(),
    knownForDepartment = knownForDepartment,
    mediaType = mediaType,
    name = name,
    originalName = originalName,
    popularity = popularity,
    profilePath = profilePath
)
