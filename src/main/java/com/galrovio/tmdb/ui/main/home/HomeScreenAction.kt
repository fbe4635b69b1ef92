/*
 * Home-screen actions form a sealed set whose only member is Init.
 */
package com.galrovio.tmdb.ui.main.home

internal sealed class HomeScreenAction {
    data object Init : HomeScreenAction()
}
