/*
 * Shows where a movie or TV show can be watched in the user's chosen region. Each entry composable
 * picks that region's WatchProvider from the title's data and hands it to WatchProviderContent.
 * That composable draws a card with one row for each non-null category, in the fixed order ads,
 * buy, rent, stream. Each row puts a label beside a wrapping grid of provider logos, and every
 * logo gets the same link.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.WatchProvider
import com.galrovio.tmdb.models.domain.common.WatchProviderData
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.ui.utils.ImageSize
import com.galrovio.tmdb.ui.utils.countryCodeToFlagEmoji

@Composable
fun MovieWatchProvider(movie: Movie) {
    // Collected as state, so a region change in AppSettings recomposes and re-runs the keyed
    // lookup below.
    val region by AppSettings.region.collectAsState()
    // The lookup is remembered with the movie and region as keys, so a change of either one
    // recomputes the providers.
    val watchProviders: WatchProvider? = remember(movie, region) {
        // The first entry whose key equals the region wins. If any part of the results chain is
        // missing or nothing matches, the result is null and WatchProviderContent draws nothing.
        movie.watchProviders?.results?.watchProviders?.entries?.find {
            it.key == region
        }?.value
    }
    WatchProviderContent(watchProviders, region)
}

@Composable
fun TvShowWatchProvider(tvShow: TvShow) {
    val region by AppSettings.region.collectAsState()
    val watchProviders: WatchProvider? = remember(tvShow, region) {
        tvShow.watchProviders?.results?.watchProviders?.entries?.find {
            it.key == region
        }?.value
    }
    WatchProviderContent(watchProviders, region)
}

@Composable
fun WatchProviderContent(provider: WatchProvider?, region: String?) {
    // && binds tighter than ||, so this returns early when the provider is null or when all four
    // categories are null; a provider with only rent set still renders.
    if (provider == null || provider.ads == null && provider.buy == null && provider.rent == null && provider.flatrate == null) return
    // Keyed on region, so the flag suffix follows the region shown; a null region gives no suffix.
    val countryString: String = remember(region) {
        region?.let {
            "  •  ${it.countryCodeToFlagEmoji()}"
        }.orEmpty()
    }
    // The card title is the localized heading with the region suffix appended, or the heading
    // alone when the region is null.
    ContentCard2(
        modifier = Modifier.padding(8.dp),
        title = stringResource(R.string.domain_watch_providers)
                + countryString
    ) {
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            // Each row's divider flag is true only if a later category is present, so no divider
            // follows the last row shown. Example: with ads and flatrate set and buy and rent
            // null, the ads row gets a divider because flatrate is non-null, and the flatrate row
            // gets none.
            provider.ads?.let { ads ->
                WatchProviderRow(
                    label = stringResource(R.string.watch_provider_ads),
                    link = provider.link,
                    providers = ads,
                    divider = provider.buy != null || provider.rent != null || provider.flatrate != null
                )
            }
            provider.buy?.let { buy ->
                WatchProviderRow(
                    label = stringResource(R.string.watch_provider_buy),
                    link = provider.link,
                    providers = buy,
                    divider = provider.rent != null || provider.flatrate != null
                )
            }
            provider.rent?.let { rent ->
                WatchProviderRow(
                    label = stringResource(R.string.watch_provider_rent),
                    link = provider.link,
                    providers = rent,
                    divider = provider.flatrate != null
                )
            }
            // Streaming is the last row, so its divider is fixed at false.
            provider.flatrate?.let {
                WatchProviderRow(
                    label = stringResource(R.string.watch_provider_stream),
                    link = provider.link,
                    providers = it,
                    divider = false
                )
            }
        }
    }
}

@Composable
fun WatchProviderRow(
    label: String,
    link: String?,
    providers: List<WatchProviderData>,
    divider: Boolean
) {
    // Read once here so the same context goes to every logo's click action.
    val context = LocalContext.current
    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weights 1 and 4, the label takes a fifth of the row's width and is cut to one line
        // with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        Column(modifier = Modifier.weight(4f)) {
            // FlowRow wraps the logos onto further lines when they exceed the column's width; an
            // empty list leaves only the label.
            FlowRow {
                for (provider in providers) {
                    // Every logo gets the same OpenLinkAction arguments: kind 3, the provider-wide
                    // link and the context, whichever logo is tapped.
                    Image(
                        url = provider.logoPath,
                        modifier = Modifier
                            .size(50.dp)
                            .padding(2.dp)
                            .clip(MaterialTheme.shapes.small)
                            .border(1.dp, themeGradient(), MaterialTheme.shapes.small)
                            .clickable(
                                onClick = OpenLinkAction(3, link, context)
                            ),
                        size = ImageSize.original
                    )
                }
            }
            if (divider) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                )
            }
        }
    }
}
