/*
 * Converts the Session protobuf to and from bytes for a DataStore. An absent file reads as the
 * proto's default instance, and unparsable bytes are rethrown as CorruptionException so
 * DataStore's corruption handling applies.
 */
package com.galrovio.tmdb.di.data_store

import android.annotation.SuppressLint

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException

import com.galrovio.tmdb.Session

import java.io.InputStream
import java.io.OutputStream

@SuppressLint("VisibleForTests")
object SessionSerializer : Serializer<Session> {
    /**
     * This is the default instance, so every field is unset; callers cannot tell a missing file
     * from a stored empty session.
     */
    private val defaultSession = Session.getDefaultInstance()

    override val defaultValue: Session
        get() = defaultSession

    override suspend fun readFrom(input: InputStream): Session {
        try {
            return Session.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the message with no length prefix, matching parseFrom, which consumes the whole
     * stream.
     */
    override suspend fun writeTo(
        t: Session,
        output: OutputStream
    ) = t.writeTo(output)
}
