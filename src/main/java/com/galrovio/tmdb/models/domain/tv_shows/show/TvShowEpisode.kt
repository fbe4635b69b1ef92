/*
 * Models one episode of a show: its season and episode numbers, air date, vote figures and
 * optional sections such as credits, images, videos and translations. Every field is nullable.
 */
package com.galrovio.tmdb.models.domain.tv_shows.show

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.Cast
import com.galrovio.tmdb.models.domain.common.Credits
import com.galrovio.tmdb.models.domain.common.Crew
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.models.domain.common.Images
import com.galrovio.tmdb.models.domain.common.Translations
import com.galrovio.tmdb.models.domain.common.Videos

@Immutable
data class TvShowEpisode(
    val airDate: String?,
    val episodeNumber: Int?,
    val crew: List<Crew>?,
    val guestStars: List<Cast>?,
    val id: Int?,
    val name: String?,
    val overview: String?,
    val productionCode: String?,
    val seasonNumber: Int?,
    val showId: Int?,
    val stillPath: String?,
    val voteAverage: Double?,
    val voteCount: Int?,

    val externalIds: ExternalIds?,
    val images: Images?,
    val videos: Videos?,
    val credits: Credits?,
    val translations: Translations?,
) {
    /**
     * The no-argument constructor fills fixed sample values: episode 5, a placeholder name, a vote
     * average of 9.5 from 678 votes and a set air date. Every other field is null. Two instances
     * built this way are equal, because data-class equality compares all primary constructor
     * fields.
     */
    constructor() : this(
        airDate = "2021-11-11",
        episodeNumber = 5,
        crew = null,
        guestStars = null,
        id = null,
        name = "season name",
        overview = null,
        productionCode = null,
        seasonNumber = null,
        showId = null,
        stillPath = null,
        voteAverage = 9.5,
        voteCount = 678,
        externalIds = null,
        images = null,
        videos = null,
        credits = null,
        translations = null,
    )
}
