/*
 * Bundles a keyword list and a click callback into an object. When invoked inside composition, it
 * renders KeywordsContent with them.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.Keywords

class KeywordsContentLambda(
    private val mode: Int, private val keywords: Keywords, private val onClick: (Keyword) -> Unit
) {
    @Composable
    operator fun invoke() {
        KeywordsContent(keywords, onClick)
    }
}
