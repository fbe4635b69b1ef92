/*
 * Renders the movie's About card and shows each detail row only when its data is present.
 * MovieBudget and MovieRevenue format money rows. MovieDetailsAboutContent stacks them with links,
 * status, title, language, countries and companies inside one padded, full-width card, and company
 * taps go to the caller's onCompanyClick.
 */
package com.galrovio.tmdb.ui.movie_details.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.ui.common.ContentCard2
import com.galrovio.tmdb.ui.common.ExternalLinks
import com.galrovio.tmdb.ui.common.OriginalLanguageItem
import com.galrovio.tmdb.ui.common.OriginalTitleItem
import com.galrovio.tmdb.ui.common.ProductionCompaniesItem
import com.galrovio.tmdb.ui.common.ProductionCountriesItem
import com.galrovio.tmdb.ui.common.TextInfoItem
import com.galrovio.tmdb.ui.common.TitleDescriptionRow
import com.galrovio.tmdb.ui.utils.formatMoney
import kotlinx.collections.immutable.toPersistentList

@Composable
fun MovieBudget(
    movie: Movie
) {
    // A null budget shows nothing, so callers may call this without checking first.
    movie.budget?.let {
        TitleDescriptionRow(
            title = stringResource(R.string.movie_details_budget),
            description = it.formatMoney()
        )
    }
}


@Composable
fun MovieRevenue(
    movie: Movie
) {
    movie.revenue?.let {
        TitleDescriptionRow(
            title = stringResource(R.string.movie_details_revenue),
            description = it.formatMoney()
        )
    }
}


@Composable
fun MovieDetailsAboutContent(
    movie: Movie,
    onCompanyClick: (Company) -> Unit
) {
    ContentCard2(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        title = stringResource(R.string.movie_details_about_section_title)
    ) {
        // Links are shown only when external ids exist, and the homepage passed along may be null.
        movie.externalIds?.let {
            ExternalLinks(
                it,
                movie.homepage
            )
        }
        movie.status?.let {
            TextInfoItem(it)
        }
        // The original title appears only when it differs, so two equal titles skip this row.
        if (movie.title != movie.originalTitle) {
            OriginalTitleItem(movie.title, movie.originalTitle)
        }
        movie.originalLanguage?.let {
            OriginalLanguageItem(language = it)
        }
        if (movie.budget != null) {
            MovieBudget(movie)
        }
        if (movie.revenue != null) {
            MovieRevenue(movie)
        }
        // A null or empty country list shows no row.
        movie.productionCountries?.let {
            if (it.isNotEmpty()) {
                // remember with no keys keeps this persistent copy across recompositions instead
                // of rebuilding it each time.
                val countries = remember {
                    it.toPersistentList()
                }
                ProductionCountriesItem(countries)
            }
        }
        // Companies follow the same null and empty rules as countries, and each click is passed to
        // onCompanyClick.
        movie.productionCompanies?.let {
            if (it.isNotEmpty()) {
                val companies = remember {
                    it.toPersistentList()
                }
                ProductionCompaniesItem(companies, onCompanyClick)
            }
        }
    }
}
