/*
 * Holds one translation entry: the language and country it is for, and its translated text in
 * data.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so they can be changed after Gson fills them. A missing key leaves its field
 * null, and data is null when the entry has no data object.
 */
data class TmdbTranslation(
    @SerializedName("iso_3166_1") var isoCountry: String? = null,
    @SerializedName("iso_639_1") var isoLanguage: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("english_name") var englishName: String? = null,
    @SerializedName("data") var data: TmdbTranslationData? = null
)

/**
 * Movies fill title, shows name, people biography.
 */
data class TmdbTranslationData(
    @SerializedName("name") var name: String? = null,
    @SerializedName("homepage") var homepage: String? = null,
    @SerializedName("overview") var overview: String? = null,
    @SerializedName("runtime") var runtime: Int? = null,
    @SerializedName("tagline") var tagline: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("biography") var biography: String? = null
)
