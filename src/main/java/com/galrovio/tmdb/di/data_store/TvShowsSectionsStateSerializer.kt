/*
 * Converts TvShowsSectionsState, which records which TV show sections are expanded, to and from
 * protobuf bytes for a DataStore. DataStore calls readFrom when it loads the file and writeTo on
 * each update, and bytes that fail to parse surface as CorruptionException.
 */
package com.galrovio.tmdb.di.data_store

import android.annotation.SuppressLint

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException

import com.galrovio.tmdb.TvShowsSectionsState

import java.io.InputStream
import java.io.OutputStream

/**
 * Stores TvShowsSectionsState for DataStore; a missing file yields defaultValue, with every
 * section expanded.
 */
@SuppressLint("VisibleForTests")
object TvShowsSectionsStateSerializer : Serializer<TvShowsSectionsState> {
    // All sections are expanded by default
    private val defaultState = TvShowsSectionsState.newBuilder().apply {
        setAiringTodayExpanded(true)
        setOnTheAirExpanded(true)
        setPopularExpanded(true)
        setTopRatedExpanded(true)
    }.build()

    /**
     * The same immutable prebuilt message is returned on every access, with no copy made.
     */
    override val defaultValue: TvShowsSectionsState
        get() = defaultState

    override suspend fun readFrom(input: InputStream): TvShowsSectionsState {
        try {
            return TvShowsSectionsState.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore passes a CorruptionException to its corruption handler if one was set, and
            // otherwise fails the read with it.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the message with no length prefix, which matches parseFrom consuming the whole
     * stream.
     */
    override suspend fun writeTo(
        t: TvShowsSectionsState,
        output: OutputStream
    ) = t.writeTo(output)
}
