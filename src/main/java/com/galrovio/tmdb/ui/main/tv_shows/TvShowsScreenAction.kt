/*
 * Actions the TV shows screen can send: Init, and a section expand click that carries the section
 * type and an expanded flag.
 */
package com.galrovio.tmdb.ui.main.tv_shows

import com.galrovio.tmdb.ui.tv_shows_list.TvShowsScreenType

public sealed class TvShowsScreenAction {
    public data object Init: TvShowsScreenAction()

    public data class OnSectionExpandClick(public val type: TvShowsScreenType, public val expanded: Boolean): TvShowsScreenAction()
}
