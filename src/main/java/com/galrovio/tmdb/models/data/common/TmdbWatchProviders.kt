/*
 * Turns the nested watch-provider response into domain types. The response holds an id and an
 * optional results object, whose map is keyed by string. The four provider lists in each value are
 * converted entry by entry through toWatchProviderData.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.WatchProvider
import com.galrovio.tmdb.models.domain.common.WatchProviderData
import com.galrovio.tmdb.models.domain.common.WatchProviders
import com.galrovio.tmdb.models.domain.common.WatchProvidersResponse

data class TmdbWatchProviders(
    val watchProviders: Map<String, TmdbWatchProvider>?
)

fun TmdbWatchProviderData.toWatchProviderData() = WatchProviderData(
    displayPriority,
    logoPath,
    providerId,
    providerName
)

/**
 * Nulls propagate at each level: null results gives a null WatchProviders, a null map gives
 * WatchProviders(null), and a null list stays null. Map keys are kept unchanged, and because they
 * come from a Map, toMap sees no duplicates.
 */
fun TmdbWatchProvidersResponse.toWatchProvidersResponse(): WatchProvidersResponse {
    return WatchProvidersResponse(
        id,
        results?.let {
            WatchProviders(
                it.watchProviders?.map { entry ->
                    entry.key to WatchProvider(
                        link = entry.value.link,
                        ads = entry.value.ads?.map { tmdbWatchProviderData ->
                            tmdbWatchProviderData.toWatchProviderData()
                        },
                        flatrate = entry.value.flatrate?.map { tmdbWatchProviderData ->
                            tmdbWatchProviderData.toWatchProviderData()
                        },
                        rent = entry.value.rent?.map { tmdbWatchProviderData ->
                            tmdbWatchProviderData.toWatchProviderData()
                        },
                        buy = entry.value.buy?.map { tmdbWatchProviderData ->
                            tmdbWatchProviderData.toWatchProviderData()
                        }
                    )
                }?.toMap()
            )
        }
    )
}
