/*
 * Builds the country card of the settings screen from three composables. CountryItemFromSettings
 * turns the filter flow into a plain Boolean. CountryItemCard draws the card and owns the flag
 * that says whether the picker dialog is open. CountriesDialog reuses the language picker, with
 * the country names as labels. The selected country and the filter flag come from the caller; the
 * card reports changes through callbacks and keeps no copy of either.
 */
package com.galrovio.tmdb.ui.settings.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.ui.common.ContentCard2
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.StateFlow

/**
 * Country card of the settings screen; the "use as filter" switch follows the given flow.
 */
@Composable
fun CountryItemFromSettings(
    country: ConfigurationCountry,
    countries: PersistentMap<Char, List<ConfigurationCountry>>,
    onCountryChange: (ConfigurationCountry) -> Unit,
    countryAsFilterFlow: StateFlow<Boolean>,
    onCountryAsFilterChange: (Boolean) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The
    // delegated read recomposes this composable when the flag changes.
    val countryAsFilter by countryAsFilterFlow.collectAsStateWithLifecycle()
    CountryItemCard(
        country = country,
        countries = countries,
        onCountryChange = onCountryChange,
        countryAsFilter = countryAsFilter,
        onCountryAsFilterChange = onCountryAsFilterChange,
    )
}

/**
 * Takes the filter flag as a plain Boolean. Its only state of its own is whether the dialog is
 * open.
 */
@Composable
fun CountryItemCard(
    country: ConfigurationCountry,
    countries: PersistentMap<Char, List<ConfigurationCountry>>,
    onCountryChange: (ConfigurationCountry) -> Unit,
    countryAsFilter: Boolean,
    onCountryAsFilterChange: (Boolean) -> Unit,
) {
    // This uses remember, not rememberSaveable, so the flag is lost whenever this composable
    // leaves composition.
    val openDialog = remember { mutableStateOf(false) }
    ContentCard2(
        modifier = Modifier.padding(8.dp),
        title = stringResource(R.string.settings_country_card_title)
    ) {
        // clickable sits between the two paddings. The bottom padding therefore stays outside the
        // touch area, while the horizontal padding lies inside it.
        Row(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .fillMaxWidth()
                .height(50.dp)
                .clickable { openDialog.value = true }
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, true) fills the width the arrow icon leaves free, and long names are cut
            // after two lines with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(end = 8.dp),
                text = country.englishName.orEmpty(),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
            // The arrow is decorative, so it has no content description.
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Text(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            text = stringResource(R.string.settings_country_card_caption),
            style = MaterialTheme.typography.bodyMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.settings_country_as_filter),
                style = MaterialTheme.typography.bodyMedium
            )
            // The switch shows the caller's value and only reports toggles. It changes on screen
            // only once the caller's flag changes.
            Switch(
                checked = countryAsFilter,
                onCheckedChange = onCountryAsFilterChange
            )
        }
    }
    // The dialog is composed only while openDialog is true. Setting the flag to false removes it.
    if (openDialog.value) {
        // openDialog is passed as the MutableState itself, which gives the dialog write access to
        // the flag.
        CountriesDialog(
            openDialog = openDialog,
            countries = countries,
            selectedCountry = country,
            onCountryChange = onCountryChange
        )
    }
}

/**
 * The languages dialog's picker over countries: rows change a pending choice, and only the apply
 * button reports it.
 */
@Composable
fun CountriesDialog(
    openDialog: MutableState<Boolean>,
    countries: PersistentMap<Char, List<ConfigurationCountry>>,
    selectedCountry: ConfigurationCountry,
    onCountryChange: (ConfigurationCountry) -> Unit
) = LanguagesDialog(openDialog, countries, selectedCountry, onCountryChange) { it.englishName.orEmpty() }
