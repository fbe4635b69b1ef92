/*
 * Turns taps into single NavController navigations: the account action opens Profile or LogIn
 * depending on the adult filter setting, and the settings action opens Settings.
 */
package com.galrovio.tmdb.ui.main

import androidx.navigation.NavController

import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo

import kotlin.Unit

internal class AccountNavigationAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The setting is read on every tap, so a changed value applies to the next click without
        // rebuilding the action.
        if (AppSettings.isAdultFilterEnabled.value) {
            navController.navigateTo(Screen.Profile)
        } else {
            navController.navigateTo(Screen.LogIn)
        }
    }
}

/**
 * Navigates to settings screen.
 */
internal class SettingsClick(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateTo(Screen.Settings)
    }
}
