package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

/**
 * Сервисы доступные для просмотра
 *
 * @property id Идентификатор фильма/сериала
 * @property results Результаты по странам
 * @constructor Создаёт сервисы доступные для просмотра
 */
@Immutable
data class WatchProvidersResponse(
    val id: Int?,
    val results: WatchProviders?
)
