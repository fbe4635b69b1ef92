package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

/**
 * Описание провайдера
 *
 * @property displayPriority Приоритет отображения
 * @property logoPath Путь изображения логотипа
 * @property providerId Идентификатор провайдера
 * @property providerName Название провайдера
 *
 * @constructor Создаёт описание провайдера
 */
@Immutable
data class WatchProviderData(
    val displayPriority: Int?,
    val logoPath: String?,
    val providerId: Int?,
    val providerName: String?
)
