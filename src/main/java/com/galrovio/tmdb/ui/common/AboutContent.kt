/*
 * Builds the rows of a title's about section in Compose: label and value rows, production
 * companies as clickable chips, and a scrolling strip of external link icons. Each item composable
 * checks its input first and returns before emitting anything when the data is null, blank or
 * empty, so callers can place the items unconditionally. Plain text rows go through
 * TitleDescriptionRow. ProductionCompaniesItem repeats the same label and value weight split
 * itself because its value is a FlowRow of chips. Link icons and the web button open their URL
 * through click handlers built by OpenLinkAction from the current context.
 */
package com.galrovio.tmdb.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.Country
import com.galrovio.tmdb.models.domain.common.ExternalIds
import kotlinx.collections.immutable.PersistentList
import java.util.Locale

@Composable
fun TitleDescriptionRow(title: String, description: String) {
    // The weights 0.3 and 0.6 are relative, so the label gets a third and the value two thirds of
    // the width left after padding (0.3 of 0.9 is one third).
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp, vertical = 6.dp)) {
        Text(
            text = title,
            modifier = Modifier
                .weight(weight = 0.3f, fill = true)
                .padding(top = 2.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = description,
            modifier = Modifier.weight(weight = 0.6f, fill = true),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Normal
        )

    }
}

@Composable
fun OriginalLanguageItem(language: String?) {
    // Returning early from a composable emits no UI, so a missing language leaves no empty row
    // behind.
    if (language.isNullOrBlank()) return
    // The value is treated as a language code and shown by its name in the device's default
    // locale. For example, "fr" shows as French on an English device.
    TitleDescriptionRow(stringResource(R.string.original_language), (Locale(language)).displayLanguage)
}

@Composable
fun OriginalTitleItem(title: String?, originalTitle: String?) {
    // The row is skipped when the original title matches the shown title or is blank, so it only
    // appears when it adds information.
    if (title == originalTitle || originalTitle.isNullOrBlank()) return
    TitleDescriptionRow(stringResource(R.string.original_title), originalTitle)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductionCompaniesItem(
    companies: PersistentList<Company>?,
    onCompanyClick: (Company) -> Unit
) {
    // Both null and an empty list hide the whole row.
    if (companies.isNullOrEmpty()) return
    val context = LocalContext.current
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp, vertical = 6.dp)) {
        // The list size is used twice: once to pick the plural form and once as the format
        // argument. For example, 1 company selects the singular label and 3 selects the plural.
        Text(
            text = context.resources.getQuantityString(R.plurals.production_company, companies.size, companies.size),
            modifier = Modifier
                .weight(weight = 0.3f, fill = true)
                .padding(end = 16.dp),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall
        )
        FlowRow(modifier = Modifier
            .weight(weight = 0.6f, fill = true)
            .padding(bottom = 4.dp)) {
            // Companies with a null name get no chip but still count toward the plural label
            // above. Each chip passes its whole Company back through onCompanyClick.
            companies.forEach { company ->
                company.name?.let {
                    TagChip(
                        text = it,
                        modifier = Modifier
                            .padding(end = 4.dp, bottom = 4.dp),
                        onClick = { onCompanyClick.invoke(company) }
                    )
                }
            }
        }

    }
}

@Composable
fun ProductionCountriesItem(countries: PersistentList<Country>?) {
    if (countries.isNullOrEmpty()) return
    // Names are joined with a comma and a line break, so each country sits on its own line. For
    // example, France and Italy become "France," then "Italy".
    val sb = StringBuilder()
    countries.forEachIndexed { index, country ->
        country.name?.let {
            sb.append(it)
            // The separator is decided by list index, not by the count of named countries.
            if (index != countries.lastIndex) {
                sb.append(",")
                sb.append("\n")
            }
        }
    }
    // Uses the full list size for the plural form, including countries whose name is null.
    TitleDescriptionRow(pluralStringResource(id = R.plurals.production_country, count = countries.size,
        countries.size), sb.toString())
}

@Composable
fun TextInfoItem(text: String?) {
    if (text.isNullOrBlank()) return
    // Its callers pass the title's status.
    TitleDescriptionRow(stringResource(R.string.status), text)
}

@Composable
fun ExternalLinks(ids: ExternalIds?, link: String?) {
    // && binds tighter than ||, so the strip is hidden when ids is null, or when there are no ids
    // and no link. A null ids hides it even if a link is set.
    if (ids == null || ids.hasNoIds && link.isNullOrBlank()) return
    val context = LocalContext.current
    // IntrinsicSize.Min gives the row a definite height from its icons, which lets the divider's
    // fillMaxHeight stretch to match them. horizontalScroll lets many icons overflow the width.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
        .padding(start = 8.dp, top = 6.dp, bottom = 6.dp)
        .horizontalScroll(rememberScrollState())) {
        // IMDb ids starting with "nm" get the name path and all others get the title path. For
        // example, "nm123" builds a name page link and "tt123" a title page link.
        val imdbLink = ids.imdbId?.takeIf { it.isNotBlank() }?.let {
            when {
                it.startsWith("nm") -> "https://www.imdb.com/name/$it"
                else -> "https://www.imdb.com/title/$it"
            }
        }
        if (imdbLink != null) ExternalLinkIcon(R.drawable.ic_imdb, Modifier.padding(end = 8.dp), imdbLink)
        // As with IMDb, a null or blank id gives a null link, and that icon is skipped.
        val facebookLink = ids.facebookId?.takeIf { it.isNotBlank() }?.let { "https://www.facebook.com/$it" }
        if (facebookLink != null) ExternalLinkIcon(R.drawable.ic_facebook, Modifier.padding(end = 8.dp), facebookLink)
        val twitterLink = ids.twitterId?.takeIf { it.isNotBlank() }?.let { "https://twitter.com/$it" }
        if (twitterLink != null) ExternalLinkIcon(R.drawable.ic_twitter, Modifier.padding(end = 8.dp), twitterLink)
        val instagramLink = ids.instagramId?.takeIf { it.isNotBlank() }?.let { "https://www.instagram.com/$it" }
        if (instagramLink != null) ExternalLinkIcon(R.drawable.ic_instagram, Modifier.padding(end = 8.dp), instagramLink)

        // The web button appears for any non-empty link.
        if (!link.isNullOrEmpty()) {
            // The divider separates the id icons from the web button only when ids reports that it
            // has some ids.
            if (!ids.hasNoIds) {
                VerticalDivider(modifier = Modifier
                    .padding(end = 8.dp)
                    .fillMaxHeight()
                    .width(1.dp), color = MaterialTheme.colorScheme.outlineVariant)
            }
            // This button's handler is built with case 1 of OpenLinkAction, while the icons use
            // case 0.
            IconButton(
                onClick = OpenLinkAction(1, link, context),
                modifier = Modifier.size(40.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_world),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun ExternalLinkIcon(@DrawableRes iconRes: Int, modifier: Modifier, link: String) {
    val context = LocalContext.current
    // shadow clips the image to the rounded shape, and because clickable comes after it, the click
    // area and ripple share that rounded 40dp box.
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = modifier
            .size(40.dp)
            .shadow(
                elevation = 1.dp,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(onClick = OpenLinkAction(0, link, context))
    )
}
