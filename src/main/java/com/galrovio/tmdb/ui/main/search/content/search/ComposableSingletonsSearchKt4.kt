package com.galrovio.tmdb.ui.main.search.content.search

internal class ComposableSingletonsSearchKt4 {
    // Shows the search screen with its default first two arguments and no-op callbacks.
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // Empty callbacks mean navigation and back presses do nothing here.
        Search(
            onNavigate = {},
            onBack = {}
        )
    }
}
