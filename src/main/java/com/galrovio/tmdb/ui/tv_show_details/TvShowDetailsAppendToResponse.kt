package com.galrovio.tmdb.ui.tv_show_details

import com.galrovio.tmdb.data.AppendToResponse

/**
 * Builds the sub-requests fetched with the show details; accountStates is always asked for, and
 * the server fills it in only when the request carries a session.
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
        accountStates = true
    }
}
