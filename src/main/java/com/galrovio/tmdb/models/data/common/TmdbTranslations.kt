/*
 * Holds one item's translations payload as a nullable Gson model and converts it into the domain
 * Translations type. The mapper copies each entry field by field and carries nulls through. A
 * missing list stays null, and a missing data block gives a Translation with null data.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.Translation
import com.galrovio.tmdb.models.domain.common.TranslationData
import com.galrovio.tmdb.models.domain.common.Translations
import com.google.gson.annotations.SerializedName

data class TmdbTranslations(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("translations") var translations: List<TmdbTranslation>? = null
)

fun TmdbTranslations.toTranslations(): Translations = Translations(
    id,
    translations?.map {
        Translation(
            it.isoCountry,
            it.isoLanguage,
            it.name,
            it.englishName,
            it.data?.let { data ->
                TranslationData(
                    data.name,
                    data.homepage,
                    data.overview,
                    data.runtime,
                    data.tagline,
                    data.title,
                    data.biography
                )
            }
        )
    }
)
