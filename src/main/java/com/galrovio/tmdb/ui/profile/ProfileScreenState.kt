package com.galrovio.tmdb.ui.profile

import com.galrovio.tmdb.models.domain.account.Account
import kotlinx.collections.immutable.PersistentList

/**
 * Sealed, so an exhaustive when must cover all five states.
 */
sealed class ProfileScreenState {
    data object Idle : ProfileScreenState()
    data object Loading : ProfileScreenState()
    /**
     * Recommendation lists are star-projected, so this state does not fix their element type.
     */
    data class Success(
        val account: Account,
        val recommendedMovies: PersistentList<*>,
        val recommendedTvShows: PersistentList<*>,
    ) : ProfileScreenState()
    data object LoggedOut : ProfileScreenState()
    data object Error : ProfileScreenState()
}
