/*
 * Reads the ads switch from Firebase Remote Config once, at creation, and exposes it as Compose
 * state that starts false, so banners stay hidden until it is set.
 */
package com.galrovio.tmdb.ui.ads

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.BuildConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AdsViewModel @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
) : ViewModel() {

    private val _adsEnabledState = mutableStateOf(false)
    val adsEnabledOutput = _adsEnabledState

    init {
        viewModelScope.launch {
            // Version names containing "alpha" read a separate debug key, so ads can be switched
            // there apart from release builds.
            _adsEnabledState.value = if (BuildConfig.VERSION_NAME.contains("alpha")) {
                remoteConfig.getBoolean("ads_enabled_debug")
            } else {
                remoteConfig.getBoolean("ads_enabled")
            }
        }
    }
}
