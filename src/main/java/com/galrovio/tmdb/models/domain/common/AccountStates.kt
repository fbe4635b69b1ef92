/*
 * Records an item's favorite, rating and watchlist states, each possibly null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class AccountStates(
    val favorite: Boolean?,
    val rated: Rated?,
    val watchlist: Boolean?
)
