package com.galrovio.tmdb.ui.main.search.content.search

internal class ComposableSingletonsSearchKt4 {
    // Shows the search bar with its default first two arguments and no-op callbacks.
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // Empty callbacks mean typing and searching do nothing here.
        SearchItem(
            onQueryChange = {},
            onSearch = {}
        )
    }
}
