package com.galrovio.tmdb.ui.tv_show_details

import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.models.presentation.AppSettings

/**
 * Builds the sub-requests fetched with the show details; accountStates is added only while
 * AppSettings.isAdultFilterEnabled is true.
 */
internal fun buildAppendToResponse(): AppendToResponse {
    return AppendToResponse().apply {
        externalIds = true
        keywords = true
        recommendations = true
        similar = true
        aggregateCredits = true
        reviews = true
        images = true
        videos = true
        watchProviders = true
        translations = true
        contentRatings = true
        if (AppSettings.isAdultFilterEnabled.value) {
            accountStates = true
        }
    }
}
