/*
 * Loads one movie collection for the screen and exposes its progress as Compose state. init moves
 * the state through Loading to Success or Error, reporting an analytics event at each step. The UI
 * reads only the read-only state view.
 */
package com.galrovio.tmdb.ui.movie_collection

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.collection.CollectionsRepository
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MovieCollectionScreenViewModel @Inject constructor(
    private val collectionsRepository: CollectionsRepository,
) : ViewModel() {
    /**
     * Starts as Idle and stays there until init is called.
     */
    private val mutableState = mutableStateOf<MovieCollectionScreenState>(MovieCollectionScreenState.Idle)
    val state: State<MovieCollectionScreenState> = mutableState

    /**
     * Each call launches its own coroutine in viewModelScope. With overlapping calls, whichever
     * finishes last decides the final state.
     */
    fun init(collectionId: Int) {
        viewModelScope.launch {
            try {
                mutableState.value = MovieCollectionScreenState.Loading
                reportMetricaEvent("MovieCollectionDetailsScreen Loading", null)
                val collection = collectionsRepository.getCollection(collectionId)
                mutableState.value = MovieCollectionScreenState.Success(collection)
                reportMetricaEvent("MovieCollectionDetailsScreen Success", null)
            } catch (e: Exception) {
                reportMetricaEvent("MovieCollectionDetailsScreen Error", null)
                AppMetrica.reportError("MovieCollectionDetailsScreen", null, e)
                mutableState.value = MovieCollectionScreenState.Error
            }
        }
    }
}
