/*
 * Turns the watch/providers results object into a map from country code to provider entry, handing
 * each entry back to Gson.
 */
package com.galrovio.tmdb.data.deserializer

import com.galrovio.tmdb.models.data.common.TmdbWatchProvider
import com.galrovio.tmdb.models.data.common.TmdbWatchProviders
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The results of watch/providers are keyed by country code: {"US": {"link": ..., "flatrate": [...]}}.
 */
class TmdbWatchProvidersDeserializer : JsonDeserializer<TmdbWatchProviders> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TmdbWatchProviders? {
        // A JSON null, array or primitive gives null instead of throwing.
        if (!json.isJsonObject) return null
        // Each key becomes a map key unchanged. Each value is read as a TmdbWatchProvider through
        // the context, so any other registered adapters still apply. An empty object gives an
        // empty map.
        return TmdbWatchProviders(
            json.asJsonObject.entrySet().associate { (country, provider) ->
                country to context.deserialize<TmdbWatchProvider>(provider, TmdbWatchProvider::class.java)
            }
        )
    }
}
