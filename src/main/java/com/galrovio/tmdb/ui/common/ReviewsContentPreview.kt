/*
 * Shows ReviewsContent in the IDE preview with two fixed sample reviews. It is wrapped in
 * TmdbTheme and a Surface, and its review-click and show-all callbacks do nothing.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.AuthorDetails
import com.galrovio.tmdb.models.domain.common.Review
import com.galrovio.tmdb.models.domain.common.Reviews
import com.galrovio.tmdb.ui.theme.TmdbTheme

@Preview
@Composable
private fun ReviewsContentPreview() {
    TmdbTheme {
        // Built inside the theme lambda because stringResource can only be called during
        // composition. The three null positional arguments are left empty, and the second review
        // has a null avatarPath.
        val reviews = Reviews(
            null,
            results = listOf(
                Review(
                    author = "Author",
                    detail = AuthorDetails(username = "Username", avatarPath = "7", rating = "5"),
                    content = stringResource(R.string.dummy_description)
                ),
                Review(
                    author = "Author 2",
                    detail = AuthorDetails(username = "Username 2", avatarPath = null, rating = "13"),
                    content = stringResource(R.string.dummy_description)
                )
            ),
            null,
            null
        )
        // Surface supplies the theme's background and content colors behind the reviews.
        Surface {
            ReviewsContent(
                reviews = reviews,
                onReviewClick = {},
                onShowAll = {}
            )
        }
    }
}
