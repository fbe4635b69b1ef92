/*
 * One-off events from the view model to the screen; only a snackbar message is defined.
 */
package com.galrovio.tmdb.ui.movie_details

sealed class MovieDetailsScreenEffect {
    class ShowSnackbar(val message: String) : MovieDetailsScreenEffect()
}
