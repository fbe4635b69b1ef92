/*
 * Find-by-id screen states: Error, or Success holding a loading flag, the entered id, an optional
 * source and an optional response.
 */
package com.galrovio.tmdb.ui.main.search

import com.galrovio.tmdb.models.domain.find.FindByIdResponse
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdSource

sealed class FindByIdScreenState {
    data object Error : FindByIdScreenState()
    data class Success(
        val loading: Boolean,
        val selectedId: String,
        val selectedSource: FindByIdSource?,
        val response: FindByIdResponse?,
    ) : FindByIdScreenState()
}
