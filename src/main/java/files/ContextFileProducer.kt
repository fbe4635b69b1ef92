package files

import android.content.Context
import java.io.File

/**
 * Gives the file of one DataStore: 0 TV sections, 1 movies sections, 2 preferences, 3 session.
 * Each id has its own file, since DataStore allows one active instance per file; the preferences
 * file keeps the extension the preferences DataStore requires.
 */
class ContextFileProducer(private val context: Context, private val id: Int) : () -> File {
    override fun invoke(): File {
        // An id outside 0 to 3 fails when the file is first asked for, not at construction.
        val name = when (id) {
            0 -> "tv_shows_sections_state.pb"
            1 -> "movies_sections_state.pb"
            2 -> "settings.preferences_pb"
            3 -> "session.pb"
            else -> throw IllegalArgumentException("Unknown data store $id")
        }
        // Every store lives under filesDir/datastore, e.g. id 3 gives
        // filesDir/datastore/session.pb.
        return File(context.filesDir, "datastore/$name")
    }
}
