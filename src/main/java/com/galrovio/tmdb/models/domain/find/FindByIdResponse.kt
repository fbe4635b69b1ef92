package com.galrovio.tmdb.models.domain.find

import androidx.compose.runtime.Immutable

@Immutable
data class FindByIdResponse(
    val movieResults: List<Any?>?,
    val personResults: List<Any?>?,
    val tvShowResults: List<Any?>?,
    val tvEpisodeResults: List<Any?>?,
    val tvSeasonResults: List<Any?>?
)
