/*
 * These are one-off events for the screen, here only a snackbar message.
 */
package com.galrovio.tmdb.ui.tv_show_details

sealed class TvShowDetailsScreenEffect {
    class ShowSnackbar(val message: String) : TvShowDetailsScreenEffect()
}
