/*
 * A settings card shows the current language, and tapping it opens a full-screen dialog that lists
 * the choices grouped under sticky letter headers. LanguageItem owns a boolean flag, hands it to
 * LanguagesDialog, and the dialog clears it on dismiss, on back or after confirming. Tapping a row
 * inside the dialog only changes a pending selection local to the dialog. onLanguageChange runs
 * only when the confirm button is pressed. The dialog and its rows are generic over the item type,
 * and a name function supplies each item's label.
 */
package com.galrovio.tmdb.ui.settings.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.ContentCard2
import com.galrovio.tmdb.ui.common.themeGradient
import kotlinx.collections.immutable.PersistentMap

/**
 * Renders the language card and, while its flag is set, the picker dialog; the chosen language is
 * reported through onLanguageChange and is never stored here.
 */
@Composable
internal fun LanguageItem(
    language: Language,
    languages: PersistentMap<Char, List<Language>>,
    onLanguageChange: (Language) -> Unit,
) {
    // Starts false; the card row sets it to true and LanguagesDialog sets it back to false, so the
    // two share this one state object.
    val openDialog = remember { mutableStateOf(false) }
    ContentCard2(
        modifier = Modifier.padding(8.dp),
        title = stringResource(R.string.settings_language_card_title)
    ) {
        // clickable comes before the horizontal padding, so the whole 50dp-high row, including its
        // padded edges, is the touch target; the bottom padding sits outside it and does not
        // respond to taps.
        Row(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .fillMaxWidth()
                .height(50.dp)
                .clickable { openDialog.value = true }
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight takes the leftover width so the arrow stays pinned to the end; a null
            // englishName shows as empty text, and long names wrap to two lines before
            // ellipsizing.
            Text(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(end = 8.dp),
                text = language.englishName.orEmpty(),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Text(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            text = stringResource(R.string.settings_language_card_caption),
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // The dialog is composed only while the flag is true; leaving composition drops its remembered
    // pending selection, so each opening starts again from the current language.
    if (openDialog.value) {
        LanguagesDialog(
            openDialog = openDialog,
            languages = languages,
            selectedLanguage = language,
            onLanguageChange = onLanguageChange,
            name = { it.englishName.orEmpty() }
        )
    }
}

/**
 * One selectable line in the dialog; selection is shown by a container-colored background, bold
 * text and a check mark, and a click only passes the item back to the caller.
 */
@Composable
private fun <T> LanguageRow(
    language: T,
    selected: Boolean,
    name: String,
    onLanguageChange: (T) -> Unit,
) {
    // background comes before padding, so the highlight covers the full row width including the
    // horizontal padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .clickable { onLanguageChange(language) }
            .background(
                if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent,
                RectangleShape
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1f, true)
                .padding(start = 8.dp),
            text = name,
            fontWeight = if (selected) FontWeight.Bold else null,
            style = MaterialTheme.typography.bodyLarge
        )
        // Fades and expands the check mark in and out when selection moves between rows instead of
        // switching it instantly.
        AnimatedVisibility(visible = selected) {
            Icon(
                imageVector = Icons.Rounded.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * stickyHeader requires ExperimentalFoundationApi and TopAppBar requires ExperimentalMaterial3Api.
 * The countries card picks its country with this dialog too, naming each item by [name].
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun <T> LanguagesDialog(
    openDialog: MutableState<Boolean>,
    languages: PersistentMap<Char, List<T>>,
    selectedLanguage: T,
    onLanguageChange: (T) -> Unit,
    name: (T) -> String
) {
    // remember has no key, so the initial value is taken once when the dialog first composes;
    // later changes to selectedLanguage while it stays open do not reset the pending choice.
    val selected = remember {
        mutableStateOf(selectedLanguage)
    }
    // Dismissing by tapping outside or pressing back only clears the flag, so the pending choice
    // is discarded without calling onLanguageChange.
    Dialog(
        onDismissRequest = { openDialog.value = false },
        properties = DialogProperties()
    ) {
        ContentCard(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bar has no title; the back arrow closes without applying anything, while the
                // outlined button first reports the pending selection and then closes, which
                // reports the original item again if nothing was tapped.
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(onClick = { openDialog.value = false }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        OutlinedButton(
                            modifier = Modifier.padding(end = 8.dp),
                            onClick = {
                                onLanguageChange(selected.value)
                                openDialog.value = false
                            },
                            border = BorderStroke(2.dp, themeGradient())
                        ) {
                            Text(
                                text = stringResource(R.string.settings_language_button_title),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                )
                // Headers appear in the map's iteration order and rows in list order, so any
                // alphabetical sorting has to be done when the map is built.
                LazyColumn {
                    // One sticky header per first letter, followed by the languages of that group
                    languages.forEach { (letter, languageList) ->
                        stickyHeader {
                            // The opaque surface background hides rows that scroll beneath a
                            // pinned header.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
                                    .padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
                                text = letter.toString(),
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        // Rows have no explicit keys and selection is decided by ==, so an item
                        // equal to the pending one is highlighted in every group where it appears;
                        // tapping a row makes it the only highlighted value and leaves the caller
                        // untouched.
                        items(languageList) { language ->
                            LanguageRow(
                                language = language,
                                selected = selected.value == language,
                                name = name(language),
                                onLanguageChange = { selected.value = it }
                            )
                        }
                    }
                }
            }
        }
    }
}
