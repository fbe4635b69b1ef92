/*
 * Contract of the people data layer: a suspending fetch of one person as a domain model, and a
 * factory for the popular-people paging source.
 */
package com.galrovio.tmdb.data.people

import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.data.people.paging.PopularPeoplePagingSource
import com.galrovio.tmdb.models.domain.people.person.Person

interface PeopleRepository {
    suspend fun getPerson(
        personId: Int,
        appendToResponse: AppendToResponse?
    ): Person

    fun getPopularPagingSource(): PopularPeoplePagingSource
}
