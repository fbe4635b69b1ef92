package com.galrovio.tmdb.data.deserializer

import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.galrovio.tmdb.models.data.movies.TmdbMovieListResult
import com.galrovio.tmdb.models.data.people.TmdbPeopleListResult
import com.galrovio.tmdb.models.data.tv_shows.TmdbTvShowListResult
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a mixed list item as a movie, a show or a person by its media_type; an item of another
 * or no media_type gives null.
 */
class TmdbMediaResultDeserializer : JsonDeserializer<TmdbMediaResult> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TmdbMediaResult? {
        // A missing, null or non-primitive media_type gives null, and asJsonObject throws when the
        // item is not a JSON object.
        val mediaType = json.asJsonObject.get("media_type")?.takeIf { it.isJsonPrimitive }?.asString
        // Each branch deserializes through the context, so adapters registered for nested fields
        // still apply.
        return when (mediaType) {
            "movie" -> context.deserialize<TmdbMovieListResult>(json, TmdbMovieListResult::class.java)
            "tv" -> context.deserialize<TmdbTvShowListResult>(json, TmdbTvShowListResult::class.java)
            "person" -> context.deserialize<TmdbPeopleListResult>(json, TmdbPeopleListResult::class.java)
            else -> null
        }
    }
}
