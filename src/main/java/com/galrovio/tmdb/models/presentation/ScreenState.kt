package com.galrovio.tmdb.models.presentation

/**
 * Loading phase of a screen.
 */
enum class ScreenState {
    /**
     * A screen is in exactly one of these phases at a time.
     */
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}
