/*
 * Declares the Retrofit endpoints for the configuration lists of languages and countries, each
 * returned whole as raw data models.
 */
package com.galrovio.tmdb.data.configuration

import com.galrovio.tmdb.models.data.common.TmdbConfigurationCountry
import com.galrovio.tmdb.models.data.common.TmdbLanguage
import retrofit2.http.GET

internal interface ConfigurationApi {

    @GET("configuration/languages")
    suspend fun getLanguages(): List<TmdbLanguage>

    @GET("configuration/countries")
    suspend fun getCountries(): List<TmdbConfigurationCountry>

}
