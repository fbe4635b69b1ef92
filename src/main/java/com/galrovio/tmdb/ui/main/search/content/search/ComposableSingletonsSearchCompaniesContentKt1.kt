/*
 * Shows a full-width, centered search_no_results message for company search. Callers reach it
 * through the single instance held in the companion.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R

internal class ComposableSingletonsSearchCompaniesContentKt1 {
    @androidx.compose.runtime.Composable
    operator fun invoke(it: ColumnScope) {
        // The width is filled first and the 16 dp padding is applied inside it. Centered alignment
        // therefore spans the whole column rather than the text's own width.
        Text(
            text = stringResource(R.string.search_no_results),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            textAlign = TextAlign.Center
        )
    }

    companion object {
        /**
         * Built eagerly with the companion and shared by every invocation of
         * companiesContentLambda.
         */
        val instance =
            ComposableSingletonsSearchCompaniesContentKt1()
    }
}
