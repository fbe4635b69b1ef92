/*
 * Lists the actions the people screen can send, and Init is the only one.
 */
package com.galrovio.tmdb.ui.main.people

sealed class PeopleScreenAction {
    data object Init : PeopleScreenAction()
}
