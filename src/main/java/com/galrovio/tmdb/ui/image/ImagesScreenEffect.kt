/*
 * A sealed effect type with one case, which carries a snackbar's message text.
 */
package com.galrovio.tmdb.ui.image

sealed class ImagesScreenEffect {
    class ShowSnackbar(val message: String) : ImagesScreenEffect()
}
