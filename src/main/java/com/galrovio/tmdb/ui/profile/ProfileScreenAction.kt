/*
 * Lists the two actions the profile screen handles: Init and Logout.
 */
package com.galrovio.tmdb.ui.profile

sealed class ProfileScreenAction {
    data object Init : ProfileScreenAction()
    data object Logout : ProfileScreenAction()
}
