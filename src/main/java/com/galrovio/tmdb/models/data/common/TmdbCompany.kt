/*
 * Gson model of a TMDB company, plus its mapping to the domain Company. Every field is nullable
 * and defaults to null.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.Company
import com.google.gson.annotations.SerializedName

/**
 * A company as details, search and production lists give it.
 */
data class TmdbCompany(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("headquarters")
    val headquarters: String? = null,
    @SerializedName("homepage")
    val homepage: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("logo_path")
    val logoPath: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("origin_country")
    val originCountry: String? = null,
    @SerializedName("parent_company")
    val parentCompany: TmdbCompany? = null
)

/**
 * Copies the fields one to one and maps parentCompany by calling itself, so a chain of parent
 * companies converts all the way up. A null parent ends the recursion.
 */
fun TmdbCompany.toCompany(): Company = Company(
    description = description,
    headquarters = headquarters,
    homepage = homepage,
    id = id,
    logoPath = logoPath,
    name = name,
    originCountry = originCountry,
    parentCompany = parentCompany?.toCompany()
)
