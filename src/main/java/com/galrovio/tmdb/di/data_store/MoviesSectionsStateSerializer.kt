/*
 * Converts MoviesSectionsState, which records which movie sections are expanded, to and from
 * protobuf bytes for a DataStore. DataStore calls readFrom when it loads the file and writeTo on
 * each update, and malformed bytes surface as CorruptionException rather than as a protobuf error.
 */
package com.galrovio.tmdb.di.data_store

import android.annotation.SuppressLint

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException

import com.galrovio.tmdb.MoviesSectionsState

import java.io.InputStream
import java.io.OutputStream

/**
 * Stores MoviesSectionsState for DataStore; a missing file yields defaultValue, with every section
 * expanded.
 */
@SuppressLint("VisibleForTests")
object MoviesSectionsStateSerializer : Serializer<MoviesSectionsState> {
    // All sections are expanded by default
    private val defaultState = MoviesSectionsState.newBuilder().apply {
        setNowPlayingExpanded(true)
        setUpcomingExpanded(true)
        setPopularExpanded(true)
        setTopRatedExpanded(true)
    }.build()

    /**
     * Returns the same prebuilt message on every access, which works because protobuf messages are
     * immutable.
     */
    override val defaultValue: MoviesSectionsState
        get() = defaultState

    override suspend fun readFrom(input: InputStream): MoviesSectionsState {
        try {
            return MoviesSectionsState.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore hands a CorruptionException to its corruption handler if one is
            // configured, and otherwise the read fails with it.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the message with no length prefix, which matches parseFrom reading the stream to its
     * end.
     */
    override suspend fun writeTo(
        t: MoviesSectionsState,
        output: OutputStream
    ) = t.writeTo(output)
}
