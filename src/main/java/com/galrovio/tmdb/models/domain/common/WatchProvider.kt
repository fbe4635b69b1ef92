package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

/**
 * Описание провайдера просмотра
 *
 * @property link Ссылка
 * @property ads Информация о рекламе
 * @property flatrate Информация о фиксированной абонентской плате
 * @property rent Информация об аренде
 * @property buy Информация о покупке
 *
 * @constructor Создаёт описание провайдера просмотра
 */
@Immutable
data class WatchProvider(
    val link: String?,
    val ads: List<WatchProviderData>?,
    val flatrate: List<WatchProviderData>?,
    val rent: List<WatchProviderData>?,
    val buy: List<WatchProviderData>?
)
