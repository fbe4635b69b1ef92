/*
 * Shows a bottom sheet listing translations sorted by language code, one card per translation that
 * has at least one non-empty field. TranslationsBottomSheetDialog filters each entry and hands it,
 * with its data, to TranslationItem. Each card keeps its own expanded flag and, when open, shows
 * only the fields that have content. The homepage opens through an Android view intent, and the
 * other fields are drawn through LabeledText.
 */
package com.galrovio.tmdb.ui.common.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Translation
import com.galrovio.tmdb.models.domain.common.TranslationData
import com.galrovio.tmdb.ui.common.AppModalBottomSheet
import com.galrovio.tmdb.ui.common.Card
import com.galrovio.tmdb.ui.common.SectionHeader

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TranslationsBottomSheetDialog(
    translationList: List<Translation>,
    onDismissRequest: () -> Unit,
) {
    // The sort runs once, when the sheet first composes, and is reused on recomposition. Filtering
    // is not done here; it happens per row below.
    val filteredAndSortedTranslations = remember {
        translationList.sortedBy { it.isoLanguage }
    }

    // With skipPartiallyExpanded set, the sheet opens straight to its full height instead of
    // stopping at a half-open state.
    AppModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        LazyColumn(
            contentPadding = PaddingValues(bottom = 16.dp),
        ) {
            // Rows are keyed by position, since no key is passed to items.
            items(items = filteredAndSortedTranslations) { item ->
                item.data?.let {
                    // A row is hidden when its data is null or when every field is empty. For
                    // example, blank name, title, overview, homepage, tagline and biography with a
                    // runtime of 0 give no row. A runtime of 0 counts as empty, just like null.
                    if (!(it.name.isNullOrBlank() &&
                                it.title.isNullOrBlank() &&
                                (it.runtime == null || it.runtime == 0) &&
                                it.overview.isNullOrBlank() &&
                                it.homepage.isNullOrBlank() &&
                                it.tagline.isNullOrBlank() &&
                                it.biography.isNullOrBlank())
                    ) {
                        // The data is passed separately, already unwrapped from its null check, so
                        // TranslationItem gets a non-null TranslationData.
                        TranslationItem(translation = item, data = it)
                    }
                }
            }
        }
    }
}

/**
 * Draws one collapsible card: a header that is always shown, plus the non-empty fields once the
 * user taps to expand it.
 */
@Composable
fun TranslationItem(
    translation: Translation,
    data: TranslationData,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // This is saveable state, so the open or closed choice survives configuration changes and
        // rows scrolling off screen. Each card keeps its own flag.
        var expanded by rememberSaveable { mutableStateOf(false) }
        // animateContentSize makes the card grow and shrink smoothly as the fields appear and
        // disappear. The whole column, header included, toggles the flag on tap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .clickable {
                    expanded = !expanded
                }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The header reads like "French  •  fr-FR". A null English name becomes an empty
                // string, so only the separator and codes remain.
                SectionHeader(
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp),
                    title = "${translation.englishName.orEmpty()}  \u2022  ${translation.isoLanguage}-${translation.isoCountry}"
                )
                // The icon has no content description because it only mirrors the expanded state
                // of the tappable card.
                Icon(
                    imageVector = if (expanded) Icons.Rounded.ExpandLess else Icons.Rounded.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            if (expanded) {
                // Fields appear in a fixed order: website, title, name, overview, runtime,
                // tagline, then biography. Each one shows only if it has content.
                if (!data.homepage.isNullOrBlank()) {
                    // Label
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 6.dp)
                    ) {
                        // The context is read here in the composable scope because the click
                        // lambda is not composable and cannot read composition locals. The lambda
                        // captures it instead.
                        val context = LocalContext.current
                        Text(
                            text = stringResource(id = R.string.label_website),
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        val url = data.homepage
                        // Value
                        Text(
                            text = url,
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .clickable {
                                    // The homepage string is used as a URI exactly as given.
                                    // If no app can handle the intent, the tap does nothing.
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, url.toUri())
                                    // An ActivityNotFoundException is caught so that a device with
                                    // no app for this URI does not crash.
                                    try {
                                        context.startActivity(intent)
                                    } catch (_: ActivityNotFoundException) {
                                    }
                                },
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                }
                // Title and name both use the name label. If both are present, two rows labelled
                // the same way are shown.
                if (!data.title.isNullOrBlank()) {
                    LabeledText(
                        stringResource(id = R.string.label_name),
                        data.title
                    )
                }
                if (!data.name.isNullOrBlank()) {
                    LabeledText(
                        stringResource(id = R.string.label_name),
                        data.name
                    )
                }
                if (!data.overview.isNullOrBlank()) {
                    LabeledText(
                        stringResource(id = R.string.label_overview),
                        data.overview
                    )
                }
                // A runtime must be strictly positive to show. It is printed as the bare number,
                // with no unit added.
                if (data.runtime != null && data.runtime > 0) {
                    LabeledText(
                        stringResource(id = R.string.label_runtime),
                        data.runtime.toString()
                    )
                }
                if (!data.tagline.isNullOrBlank()) {
                    LabeledText(
                        stringResource(id = R.string.label_tagline),
                        data.tagline
                    )
                }
                if (!data.biography.isNullOrBlank()) {
                    LabeledText(
                        stringResource(id = R.string.label_biography),
                        data.biography
                    )
                }
            }
        }
    }
}

/**
 * Draws a label in the label style with its value below it in bold body text. Every expanded field
 * except the website uses this layout.
 */
@Composable
fun LabeledText(label: String, text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 2.dp),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold
        )
    }
}
