/*
 * Models the images screen as one of four states, and only Success holds images.
 */
package com.galrovio.tmdb.ui.image

import com.galrovio.tmdb.models.domain.common.Image
import kotlinx.collections.immutable.PersistentList

sealed class ImagesScreenState {
    data object Idle : ImagesScreenState()
    data object Loading : ImagesScreenState()
    data object Error : ImagesScreenState()
    /**
     * The images sit in a persistent list, so its contents cannot change once built.
     */
    data class Success(val images: PersistentList<Image>) : ImagesScreenState()
}
