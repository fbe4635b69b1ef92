/*
 * An immutable TV season model that combines season metadata with its episode list and optional
 * credits, images, videos, translations and external IDs. Every property is nullable, so partial
 * responses can be represented.
 */
package com.galrovio.tmdb.models.domain.tv_shows.show

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.Credits
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.models.domain.common.Images
import com.galrovio.tmdb.models.domain.common.Translations
import com.galrovio.tmdb.models.domain.common.Videos

/**
 * With no arguments, airDate, episodeCount, name and voteAverage take non-null sample defaults,
 * while all other fields start as null.
 */
@Immutable
data class TvShowSeason(
    val airDate: String? = "2021-11-11",
    val episodeCount: Int? = 25,
    val episodes: List<TvShowEpisode>? = null,
    val id: Int? = null,
    val name: String? = "season name",
    val overview: String? = null,
    val posterPath: String? = null,
    val seasonNumber: Int? = null,
    val showId: Int? = null,
    val voteAverage: Double? = 7.5,
    val credits: Credits? = null,
    val images: Images? = null,
    val videos: Videos? = null,
    val translations: Translations? = null,
    val externalIds: ExternalIds? = null
)
