/*
 * Defines the actions LogInScreenViewModel.onAction accepts; log-in click is the only one.
 */
package com.galrovio.tmdb.ui.login

sealed class LogInScreenAction {
    data object OnLogInClick : LogInScreenAction()
}
