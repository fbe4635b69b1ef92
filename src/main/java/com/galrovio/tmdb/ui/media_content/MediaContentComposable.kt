/*
 * Wraps one of two composables with their state and list so they can be invoked later without
 * arguments. Which constructor is called fixes the index. The index then picks the composable and
 * the casts applied in invoke.
 */
package com.galrovio.tmdb.ui.media_content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrovio.tmdb.models.domain.common.ReleaseDates
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.movie_details.content.ReleaseDatesBottomSheet
import kotlinx.collections.immutable.PersistentList

// Recomposes either the media type tabs (index 0) or the release dates sheet
class MediaContentComposable private constructor(
    private val index: Int,
    private val state: MutableState<*>,
    private val items: PersistentList<*>,
    private val changedFlags: Int,
) {
    /**
     * State first, then items, gives index 1, which draws the release dates sheet. Swapping the
     * argument order silently selects the other composable.
     */
    constructor(state: MutableState<*>, items: PersistentList<*>, changedFlags: Int) :
        this(1, state, items, changedFlags)

    /**
     * Items first, then state, gives index 0, which draws the media type buttons with an Int
     * selection state.
     */
    constructor(items: PersistentList<*>, state: MutableState<*>, changedFlags: Int) :
        this(0, state, items, changedFlags)

    /**
     * The casts check only erased types. A wrongly typed state or list does not fail here, but
     * later where its values are read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> MediaTypeButtons(items as PersistentList<MediaContentType>, state as MutableState<Int>)
            else -> ReleaseDatesBottomSheet(state as MutableState<Boolean>, items as PersistentList<ReleaseDates>)
        }
    }
}
