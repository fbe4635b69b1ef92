/*
 * Loads the language and country lists once and memoizes them, each in its own nullable field,
 * fetching on the IO dispatcher.
 */
package com.galrovio.tmdb.data.configuration

import com.galrovio.tmdb.models.data.common.toLanguage
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ConfigurationRepositoryImpl(
    private val service: ConfigurationService,
    private val ioDispatcher: CoroutineDispatcher,
): ConfigurationRepository {

    /**
     * Null means not yet loaded; an empty list returned by the server is cached like any other
     * result.
     */
    private var languages: List<Language>? = null

    private var countries: List<ConfigurationCountry>? = null

    override suspend fun getLanguages(): List<Language> {
        return languages
            ?: withContext(ioDispatcher) {
                // A failed request leaves the field null, so a later call retries.
                service.api.getLanguages().map { it.toLanguage() }.also { languages = it }
            }
    }

    override suspend fun getCountries(): List<ConfigurationCountry> {
        return countries ?: withContext(ioDispatcher) {
            service.api.getCountries().map {
                // Each country is copied field by field, taking its ISO code, English name and
                // native name.
                ConfigurationCountry(it.isoCode, it.englishName, it.nativeName)
            }.also { countries = it }
        }
    }
}
