/*
 * Loads one review by id from ReviewsRepository into Compose state, moving from Idle to Loading
 * and then to Success or Error, and reports each step as an AppMetrica event. The UI reads state,
 * and nothing loads until init is called.
 */
package com.galrovio.tmdb.ui.review_details

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.review.ReviewsRepository
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReviewDetailsScreenViewModel @Inject constructor(
    private val reviewsRepository: ReviewsRepository
) : ViewModel() {
    private val mutableState =
        mutableStateOf<ReviewDetailsScreenState>(ReviewDetailsScreenState.Idle)
    /**
     * Exposed as read-only State, so only this ViewModel changes the screen state.
     */
    val state: State<ReviewDetailsScreenState> = mutableState

    /**
     * Each call launches its own coroutine, so overlapping calls may finish in any order and the
     * last to write wins.
     */
    fun init(reviewId: String) {
        viewModelScope.launch {
            try {
                mutableState.value = ReviewDetailsScreenState.Loading
                reportMetricaEvent("ReviewDetailsScreen Loading", null)
                val reviewModel = reviewsRepository.getReview(reviewId = reviewId)
                mutableState.value = ReviewDetailsScreenState.Success(review = reviewModel)
                reportMetricaEvent("ReviewDetailsScreen Success", null)
            } catch (e: Exception) {
                reportMetricaEvent("ReviewDetailsScreen Error", null)
                // The exception itself is reported before state switches to Error.
                AppMetrica.reportError("ReviewDetailsScreen", null, e)
                mutableState.value = ReviewDetailsScreenState.Error
            }
        }
    }
}
