/*
 * Fetches one person through PeopleRepository in viewModelScope and exposes the outcome as Compose
 * state for the screen. init moves the state from Idle to Loading, then to Success or Error, and
 * reports an analytics event at each step.
 */
package com.galrovio.tmdb.ui.person_details

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.people.PeopleRepository
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PersonDetailsScreenViewModel @Inject constructor(
    val peopleRepository: PeopleRepository
) : ViewModel() {
    /**
     * Starts as Idle, so the screen's first composition triggers init; state is the same object
     * typed as read-only State.
     */
    val mutableState = mutableStateOf<PersonDetailsScreenState>(PersonDetailsScreenState.Idle)
    val state: State<PersonDetailsScreenState> = mutableState

    fun init(personId: Int) {
        viewModelScope.launch {
            try {
                mutableState.value = PersonDetailsScreenState.Loading
                reportMetricaEvent("PersonDetailsScreen Loading")
                // If getPerson throws, Success is never assigned and control goes to the catch.
                mutableState.value = PersonDetailsScreenState.Success(
                    person = peopleRepository.getPerson(
                        personId = personId,
                        appendToResponse = personDetailsAppendToResponse()
                    )
                )
                reportMetricaEvent("PersonDetailsScreen Success")
            } catch (e: Exception) {
                reportMetricaEvent("PersonDetailsScreen Error")
                // The exception is also sent to AppMetrica before Error makes the screen show its
                // dialog.
                AppMetrica.reportError("PersonDetailsScreen", null, e)
                mutableState.value = PersonDetailsScreenState.Error
            }
        }
    }
}
