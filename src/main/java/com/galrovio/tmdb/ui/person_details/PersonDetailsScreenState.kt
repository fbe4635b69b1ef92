/*
 * Screen states: Idle before loading, Loading during the fetch, then Success holding the Person,
 * or Error.
 */
package com.galrovio.tmdb.ui.person_details

import com.galrovio.tmdb.models.domain.people.person.Person

sealed class PersonDetailsScreenState {
    data object Idle : PersonDetailsScreenState()
    data object Loading : PersonDetailsScreenState()
    data object Error : PersonDetailsScreenState()
    data class Success(val person: Person) : PersonDetailsScreenState()
}
