/*
 * Packs the arguments of one of two composables into one object with untyped fields, then casts
 * them back when invoke runs. Kinds 0 and 1 draw AccountDataContent, and every other kind draws
 * CountryItemFromSettings.
 */
package com.galrovio.tmdb.ui.account_data.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.ui.settings.content.CountryItemFromSettings
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// Kinds 0 and 1 show the account data content, other kinds the settings country item.
class AccountDataContentLambda(
    private val target: Any,
    private val items: Any,
    private val tvShowsFlow: Any,
    private val onRemoveMovieClick: Any?,
    private val onRemoveTvShowClick: Any?,
    private val kind: Int
) {
    /**
     * Settings form: country goes into target, countries into items, stateFlow into tvShowsFlow,
     * and the two callbacks into the remove-click slots, with kind fixed at 2.
     */
    constructor(
        country: ConfigurationCountry,
        countries: PersistentMap<*, *>,
        onCountryChange: Function1<*, *>,
        stateFlow: StateFlow<*>,
        onCountryAsFilterChange: Function1<*, *>
    ) : this(country, countries, stateFlow, onCountryChange, onCountryAsFilterChange, 2)

    @Composable
    operator fun invoke() {
        // Each field must hold the type its branch casts to. A mismatch in a non-generic cast such
        // as NavController or AccountDataRemoveClick throws ClassCastException here, while the
        // generic casts go unchecked.
        if (kind != 0 && kind != 1)
            CountryItemFromSettings(
                country = target as ConfigurationCountry,
                countries = items as PersistentMap<Char, List<ConfigurationCountry>>,
                onCountryChange = onRemoveMovieClick as (ConfigurationCountry) -> Unit,
                tvShowsFlow as StateFlow<Boolean>,
                onCountryAsFilterChange = onRemoveTvShowClick as (Boolean) -> Unit
            )
        else
            AccountDataContent(
                navController = target as NavController,
                moviesFlow = items as Flow<Nothing>,
                tvShowsFlow = tvShowsFlow as Flow<Nothing>,
                movieCallback = onRemoveMovieClick as com.galrovio.tmdb.ui.account_data.AccountDataRemoveClick,
                tvShowCallback = onRemoveTvShowClick as com.galrovio.tmdb.ui.account_data.AccountDataRemoveClick
            )
    }
}
