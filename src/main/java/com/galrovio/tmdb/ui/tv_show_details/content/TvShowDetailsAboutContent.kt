/*
 * Builds the "About" card of a TV show details screen by walking the optional fields of a TvShow
 * in a fixed order and emitting one row for each field that is present and non-empty. Lists from
 * the model are wrapped as persistent lists inside remember before they go to the row composables,
 * which take PersistentList parameters. Creator and network rows and the count rows are built by
 * the helpers further down. Clicking a production company passes its id, converted with
 * intOrMinusOne, to onCreatorClick.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.tv_shows.network.Network
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowCreator
import com.galrovio.tmdb.ui.common.ContentCard2
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.common.ExternalLinks
import com.galrovio.tmdb.ui.common.OriginalLanguageItem
import com.galrovio.tmdb.ui.common.OriginalTitleItem
import com.galrovio.tmdb.ui.common.TextInfoItem
import com.galrovio.tmdb.ui.common.ProductionCompaniesItem
import com.galrovio.tmdb.ui.common.ProductionCountriesItem
import com.galrovio.tmdb.ui.common.TitleDescriptionRow
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.utils.ImageSize
import com.galrovio.tmdb.ui.utils.intOrMinusOne

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun TvShowDetailsAboutContent(
    tvShow: TvShow,
    onCreatorClick: TvShowsClickHandler
) {
    // Every child below is stacked inside this titled card in source order, so reordering the
    // blocks reorders the rows on screen.
    ContentCard2(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        title = stringResource(id = R.string.about)
    ) {
        // The links row appears only when externalIds is non-null; homepage is passed as it stands
        // and may be null.
        tvShow.externalIds?.let { externalIds ->
            ExternalLinks(
                externalIds,
                tvShow.homepage
            )
        }
        tvShow.createdBy?.let { creators ->
            if (creators.isNotEmpty()) {
                // The list is converted on first composition at this position and the remembered
                // result is reused on later recompositions, because remember has no key.
                val creatorsPersistent = remember { creators.toPersistentList() }
                AboutCreators(creators = creatorsPersistent)
            }
        }
        tvShow.networks?.let { networks ->
            if (networks.isNotEmpty()) {
                val networksPersistent = remember { networks.toPersistentList() }
                AboutNetworks(networks = networksPersistent)
            }
        }
        tvShow.run {
            // The original-title row appears only when the two names differ, so a show whose name
            // is unchanged gets no extra row.
            if (name != originalName) {
                OriginalTitleItem(name, originalName)
            }
        }
        tvShow.status?.let { status ->
            TextInfoItem(status)
        }
        tvShow.originalLanguage?.let { originalLanguage ->
            OriginalLanguageItem(language = originalLanguage)
        }
        // A blank type shows nothing. A non-blank type is shown under the type title.
        tvShow.type?.let { type ->
            if (type.isNotBlank()) {
                TitleDescriptionRow(title = stringResource(id = R.string.tv_show_type), description = type)
            }
        }
        // The let already filters out null, so the null check inside AboutSeasonCount never fails
        // on this path; the same holds for the episode count below.
        tvShow.numberOfSeasons?.let { numberOfSeasons ->
            AboutSeasonCount(count = numberOfSeasons)
        }
        tvShow.numberOfEpisodes?.let { numberOfEpisodes ->
            AboutEpisodeCount(count = numberOfEpisodes)
        }
        tvShow.productionCountries?.let { productionCountries ->
            if (productionCountries.isNotEmpty()) {
                val productionCountriesPersistent =
                    remember { productionCountries.toPersistentList() }
                ProductionCountriesItem(productionCountriesPersistent)
            }
        }
        tvShow.productionCompanies?.let { productionCompanies ->
            if (productionCompanies.isNotEmpty()) {
                val productionCompaniesPersistent =
                    remember { productionCompanies.toPersistentList() }
                // The lambda receives a production company and forwards its id to the handler.
                ProductionCompaniesItem(
                    productionCompaniesPersistent,
                    { onCreatorClick(it.id.intOrMinusOne()) }
                )
            }
        }
    }
}

/**
 * Shows a label on the left and a horizontally scrolling strip of network logos on the right; a
 * null or empty list renders nothing.
 */
@Composable
fun AboutNetworks(networks: PersistentList<Network>?) {
    if (!networks.isNullOrEmpty()) {
        // The label form depends on the size of the whole list, so two networks where only one has
        // a logo still take the plural label.
        val networksString = if (networks.size == 1) {
            stringResource(id = R.string.network)
        } else {
            stringResource(id = R.string.networks)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 0.3 and 0.6 split the row's width roughly one third to the label and two
            // thirds to the logo strip.
            Text(
                modifier = Modifier
                    .weight(weight = 0.3f)
                    .padding(top = 2.dp, end = 16.dp),
                text = networksString,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            Row(
                modifier = Modifier
                    .weight(weight = 0.6f)
                    .horizontalScroll(state = rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A network with a null logoPath is skipped entirely, with no placeholder, so the
                // strip can end up shorter than the list.
                networks.forEach { network ->
                    network.logoPath?.let { logoPath ->
                        val whiteBackground = Color.White
                        // Each logo sits on a white elevated card; the image is fitted into 90 by
                        // 50 dp with 4 dp padding.
                        ElevatedCard(
                            colors = CardDefaults.elevatedCardColors(
                                containerColor = whiteBackground
                            )
                        ) {
                            Image(
                                modifier = Modifier
                                    .width(90.dp)
                                    .height(50.dp)
                                    .padding(4.dp),
                                url = logoPath,
                                scale = ContentScale.Fit,
                                size = ImageSize.w300
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Joins creator names into one comma-separated description under a singular or plural title; a
 * null or empty list renders nothing.
 */
@Composable
fun AboutCreators(creators: PersistentList<TvShowCreator>?) {
    if (!creators.isNullOrEmpty()) {
        val creatorsString = remember {
            buildString {
                // Creators with a null name add nothing, and a separator is added before any name
                // that is not at index 0. For example, names "A" and "B" give "A, B".
                creators.forEachIndexed { index, creator ->
                    if (creator.name != null) {
                        if (index != 0) append(", ")
                        append(creator.name)
                    }
                }
            }
        }
        // Size counts every creator, including ones without a name, when choosing between the
        // singular and plural title.
        val creatorsTitle = if (creators.size == 1) {
            stringResource(id = R.string.creator)
        } else {
            stringResource(id = R.string.creators)
        }
        TitleDescriptionRow(title = creatorsTitle, description = creatorsString)
    }
}

/**
 * Renders a tagline row only for text that is neither null nor blank.
 */
@Composable
private fun AboutTagline(tagline: String?) {
    if (!tagline.isNullOrBlank()) {
        TitleDescriptionRow(title = stringResource(id = R.string.tagline), description = tagline)
    }
}

@Composable
private fun AboutEpisodeCount(count: Int?) {
    // A count of zero is still shown, as "0"; only null hides the row.
    if (count != null) {
        TitleDescriptionRow(
            title = stringResource(id = R.string.episode_count),
            description = "$count"
        )
    }
}

/**
 * Mirrors AboutEpisodeCount with the season-count title, so zero seasons shows "0" and only null
 * hides the row.
 */
@Composable
private fun AboutSeasonCount(count: Int?) {
    if (count != null) {
        TitleDescriptionRow(
            title = stringResource(id = R.string.season_count),
            description = "$count"
        )
    }
}
