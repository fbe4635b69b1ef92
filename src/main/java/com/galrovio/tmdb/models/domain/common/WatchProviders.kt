package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

/**
 * Результаты поиска доступных для просмотра сервисов
 *
 * @property watchProviders Карта страна - описание провайдеров в стране
 *
 * @constructor Создаёт результаты поиска доступных для просмотра сервисов
 */
@Immutable
data class WatchProviders(
    val watchProviders: Map<String, WatchProvider>?
)
