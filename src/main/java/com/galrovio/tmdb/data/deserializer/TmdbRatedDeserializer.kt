package com.galrovio.tmdb.data.deserializer

import com.galrovio.tmdb.models.data.common.TmdbRated
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * TMDB gives rated as false when the account has not rated, or as {"value": 8.0}.
 */
class TmdbRatedDeserializer : JsonDeserializer<TmdbRated> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TmdbRated? {
        // false, or any other non-object value, gives null, so an unrated title has no TmdbRated.
        if (!json.isJsonObject) return null
        val value = json.asJsonObject.get("value")
        // {"value": 8.0} gives TmdbRated(8.0); an object with no primitive value gives
        // TmdbRated(null).
        return TmdbRated(value?.takeIf { it.isJsonPrimitive }?.asDouble)
    }
}
