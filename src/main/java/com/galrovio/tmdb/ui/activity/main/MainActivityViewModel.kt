/*
 * Starts a settings load from SettingsRepository in the view model's scope when init is called,
 * discarding the result.
 */
package com.galrovio.tmdb.ui.activity.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    fun init() {
        viewModelScope.launch {
            settingsRepository.getSettings()
        }
    }
}
