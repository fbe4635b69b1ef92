/*
 * Models the people screen as idle, loading, success or error.
 */
package com.galrovio.tmdb.ui.main.people

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import kotlinx.coroutines.flow.Flow

sealed class PeopleScreenState {
    data object Idle : PeopleScreenState()
    data object Loading : PeopleScreenState()

    /**
     * Success holds a flow of paged person results rather than a finished list.
     */
    data class Success(val peopleFlow: Flow<PagingData<PeopleListResult>>) : PeopleScreenState()

    data object Error : PeopleScreenState()
}
