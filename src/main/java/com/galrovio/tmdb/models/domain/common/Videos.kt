package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

/**
 * Список видео
 *
 * @property results Список видео
 *
 * @constructor Создаёт список видео
 */
@Immutable
data class Videos(
    val results: List<Video>?
)
