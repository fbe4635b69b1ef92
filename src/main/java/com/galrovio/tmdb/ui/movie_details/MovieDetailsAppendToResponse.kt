/*
 * Builds the append-to-response request for the movie details call, asking for every extra
 * section, such as credits, images, videos and watch providers, and for account states only when
 * AppSettings.isAdultFilterEnabled is on.
 */
package com.galrovio.tmdb.ui.movie_details

import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.models.presentation.AppSettings

fun buildAppendToResponse(): AppendToResponse =
    AppendToResponse().apply {
        externalIds = true
        keywords = true
        recommendations = true
        similar = true
        credits = true
        reviews = true
        images = true
        videos = true
        watchProviders = true
        releaseDates = true
        translations = true
        if (AppSettings.isAdultFilterEnabled.value) {
            accountStates = true
        }
    }
