package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

/**
 * Описание видео
 *
 * @property isoLanguage ISO 639-1 код языка
 * @property isoCountry ISO 3166-1 код страны
 * @property name Название видео
 * @property key Идентификатор хранилища видео
 * @property site Название хранилища
 * @property size Качество видео
 * @property type Тип видео
 * @property official *true* если видео официальное
 * @property publishedAt Дата публикации видео
 * @property id Идентификатор видео
 *
 * @constructor Создаёт описание видео
 */
@Immutable
data class Video(
    val isoLanguage: String?,
    val isoCountry: String?,
    val name: String?,
    val key: String?,
    val site: String?,
    val size: Int?,
    val type: String?,
    val official: Boolean?,
    val publishedAt: String?,
    val id: String?
)
