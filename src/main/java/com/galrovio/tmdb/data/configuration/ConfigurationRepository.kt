/*
 * Defines the contract for fetching the language and country lists as domain models.
 */
package com.galrovio.tmdb.data.configuration

import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language

interface ConfigurationRepository {

    suspend fun getLanguages(): List<Language>

    suspend fun getCountries(): List<ConfigurationCountry>

}
