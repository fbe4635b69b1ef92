/*
 * Builds a transparent Material 3 top app bar for detail screens, with a back button and an
 * optional overflow menu. DetailsTopAppBar and DetailsTopAppBarWithNavController both delegate to
 * DetailsTopAppBarLayout and pass it a back handler that calls navigateUp on the given
 * NavController. DetailsTopAppBar fills the actions slot with DetailsActions, which uses the
 * translations and external ids to decide whether a menu appears at all. Menu items set local
 * state flags that open a translations bottom sheet or an external ids dialog, and each dialog's
 * dismiss callback clears its own flag.
 */
@file:JvmName("DetailsTopAppBarKt")

package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Translate
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.models.domain.common.Translations
import com.galrovio.tmdb.ui.common.dialogs.ExternalIdsDialog
import com.galrovio.tmdb.ui.common.dialogs.TranslationsBottomSheetDialog

/**
 * Because title comes first and has a default, callers must either pass title first or name the
 * later arguments, since navController has no default.
 */
@Composable
fun DetailsTopAppBar(
    title: @Composable () -> Unit = {},
    navController: NavController,
    translations: Translations?,
    ids: ExternalIds?,
) {
    DetailsTopAppBarLayout(
        title = title,
        actions = {
            DetailsActions(translations, ids)
        },
        onBackClick = {
            navController.navigateUp()
        }
    )
}

/**
 * Lets the caller supply its own actions instead of DetailsActions; with the default empty actions
 * the bar shows only the back button and the title.
 */
@Composable
fun DetailsTopAppBarWithNavController(
    navController: NavController,
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The lambda is created on each recomposition; the layout only invokes it on click.
    val onBackClick: () -> Unit = { navController.navigateUp() }
    DetailsTopAppBarLayout(
        title = title,
        actions = actions,
        onBackClick = onBackClick
    )
}

@Composable
fun DetailsActions(
    translations: Translations?,
    ids: ExternalIds?,
) {
    // The safe call gives null when translations is null, and isNullOrEmpty treats that null as
    // empty, so a null translations object or an empty list both hide the entry.
    val showTranslations = !translations?.translations.isNullOrEmpty()
    // Ids count only when the object exists and hasNoIds is false.
    val showIds = ids != null && !ids.hasNoIds

    // When neither entry applies, nothing is composed, so the actions slot stays empty and no
    // overflow button appears.
    if (showTranslations || showIds) {
        // These flags are remembered inside the if block, so they reset if both conditions turn
        // false and later true again.
        var showDropDownMenu by remember { mutableStateOf(false) }
        var showTranslationDialog by remember { mutableStateOf(false) }
        var showExternalIdDialog by remember { mutableStateOf(false) }
        Row {
            ActionButton(
                icon = Icons.Rounded.MoreVert,
                modifier = Modifier.padding(end = 8.dp),
                tint = MaterialTheme.colorScheme.primary,
                onClick = {
                    showDropDownMenu = true
                }
            )
            DropdownMenu(
                expanded = showDropDownMenu,
                onDismissRequest = {
                    showDropDownMenu = false
                }
            ) {
                // This repeats the showTranslations test, so the menu can hold one item or both,
                // depending on which data exists.
                if (!translations?.translations.isNullOrEmpty()) {
                    // The click closes the menu before raising the dialog flag, so the menu and
                    // the sheet are never open together.
                    DropdownMenuItem(
                        text = { Text("Translations") },
                        onClick = {
                            showDropDownMenu = false
                            showTranslationDialog = true
                        },
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Rounded.Translate,
                                contentDescription = "Translate icon"
                            )
                        }
                    )
                }
                if (ids != null && !ids.hasNoIds) {
                    DropdownMenuItem(
                        text = { Text("External IDs") },
                        onClick = {
                            showDropDownMenu = false
                            showExternalIdDialog = true
                        },
                        leadingIcon = {
                            Icon(
                                painter = painterResource(R.drawable.web_black_24dp),
                                contentDescription = "Web icon"
                            )
                        }
                    )
                }
            }
            // The sheet is composed only while the flag is true, and its dismiss lambda clears the
            // flag, which removes the sheet on the next recomposition.
            if (showTranslationDialog) {
                TranslationsBottomSheetDialog(translations?.translations.orEmpty()) {
                    showTranslationDialog = false
                }
            }
            if (showExternalIdDialog) {
                // The item that sets this flag is only composed when ids is non-null.
                ExternalIdsDialog(ids!!) {
                    showExternalIdDialog = false
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailsTopAppBarLayout(
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit,
    onBackClick: () -> Unit
) {
    // The transparent container colour lets the screen content behind show through, and the title
    // sits in a full-width Column with 12dp of start padding.
    TopAppBar(
        title = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
            ) {
                title()
            }
        },
        navigationIcon = {
            ActionButton(
                icon = Icons.AutoMirrored.Rounded.ArrowBack,
                modifier = Modifier.padding(start = 8.dp),
                iconSize = 24.dp,
                onClick = onBackClick
            )
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        )
    )
}
