/*
 * Declares the actions the collection screen can send. Init is the only one and carries no data.
 */
package com.galrovio.tmdb.ui.movie_collection

sealed class MovieCollectionScreenAction {
    data object Init : MovieCollectionScreenAction()
}
