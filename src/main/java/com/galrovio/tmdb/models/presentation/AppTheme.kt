package com.galrovio.tmdb.models.presentation

/**
 * Colour theme of the app; the name is what settings persist.
 */
enum class AppTheme {
    /**
     * Stored by name, so renaming a constant changes the stored value.
     */
    SYSTEM,
    LIGHT,
    DARK
}
