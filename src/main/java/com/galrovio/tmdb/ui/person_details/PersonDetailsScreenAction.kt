/*
 * Actions the person screen can send; Init is the only one.
 */
package com.galrovio.tmdb.ui.person_details

sealed class PersonDetailsScreenAction {
    data object Init : PersonDetailsScreenAction()
}
