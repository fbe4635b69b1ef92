/*
 * Builds the theme section of a settings screen: an optional dynamic-color switch with a help
 * popup, and a row of three tiles for the light, system and dark themes. AppThemeSettings collects
 * the current theme and the switch flag from two StateFlows, then marks a tile as selected by
 * comparing the collected theme with that tile's AppTheme. Tapping a tile or the switch changes
 * nothing here. Each tap only calls the caller's onThemeChanged or onDynamicColorChange, so the
 * screen changes only after the flows emit a new value.
 */
package com.galrovio.tmdb.ui.settings.content

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Help
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.LightMode
import androidx.compose.material.icons.rounded.SettingsSuggest
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.AppTheme
import com.galrovio.tmdb.ui.common.ContentCard2
import kotlinx.coroutines.flow.StateFlow

/**
 * Draws one tappable theme tile with its title above its icon. The tile keeps no selection state;
 * the caller decides `selected`, and a tap reports this tile's `appTheme` through
 * `onThemeChanged`.
 */
@Composable
fun AppThemeItem(
    modifier: Modifier,
    title: String,
    icon: ImageVector,
    shape: Shape,
    selected: Boolean,
    appTheme: AppTheme,
    onThemeChanged: (AppTheme) -> Unit
) {
    val primary = MaterialTheme.colorScheme.primary
    val surface = MaterialTheme.colorScheme.surface
    // The selected tile is filled with the primary color and the others with surface. Surface
    // picks its content color from this fill, so the text and icon switch contrast along with it.
    val actualBackground = if (selected) primary else surface
    // The lambda is keyed on both the callback and the theme, so the same instance is reused
    // across recompositions and rebuilt only when either key changes. A tap always passes this
    // tile's own theme, never a toggled value.
    val onClick = remember(onThemeChanged, appTheme) { { onThemeChanged(appTheme) } }
    // The border is the secondary color at 10% alpha, which outlines the tiles even when they are
    // unselected and share the surface color.
    val border = BorderStroke(1.dp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.10f))
    Surface(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = shape,
        color = actualBackground,
        border = border
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each tile gets one third of the row's width, so the title is held to one line and
            // cut with an ellipsis instead of wrapping and pushing the icon out.
            Text(
                modifier = Modifier.padding(bottom = 2.dp),
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Icon(
                modifier = Modifier.padding(bottom = 2.dp),
                imageVector = icon,
                contentDescription = null
            )
        }
    }
}

/**
 * Shows the theme card and passes user choices upward. Both flows default to values on
 * AppSettings, and callers can pass other flows.
 */
@Composable
fun AppThemeSettings(
    themeFlow: StateFlow<AppTheme> = AppSettings.theme,
    dynamicColorFlow: StateFlow<Boolean> = AppSettings.isNotificationsEnabled,
    onThemeChanged: (AppTheme) -> Unit,
    onDynamicColorChange: (Boolean) -> Unit,
) {
    ContentCard2(
        modifier = Modifier.padding(8.dp),
        title = stringResource(R.string.settings_theme_title)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Dynamic color is only offered on Android 12 (API 31) and newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // This flow is collected only inside the version check, so on devices below API 31
                // it is never collected and the switch row is never composed.
                val dynamicColor by dynamicColorFlow.collectAsStateWithLifecycle()
                // This popup-visibility flag is local UI state. It resets to false whenever this
                // branch leaves the composition.
                var showLabelDialog by remember { mutableStateOf(false) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.settings_dynamic_color_title),
                        style = MaterialTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    IconButton(onClick = { showLabelDialog = !showLabelDialog }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.Help,
                            contentDescription = null
                        )
                    }
                    // The menu works as a small tooltip for the help button. Dismissal can only
                    // happen while the menu is expanded, so the toggle in onDismissRequest always
                    // closes it. The 32dp offset shifts the menu sideways from its anchor.
                    DropdownMenu(
                        expanded = showLabelDialog,
                        onDismissRequest = { showLabelDialog = !showLabelDialog },
                        modifier = Modifier.background(MaterialTheme.colorScheme.secondaryContainer, RectangleShape),
                        offset = DpOffset(32.dp, 0.dp)
                    ) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.settings_dynamic_color_description)) },
                            onClick = { showLabelDialog = !showLabelDialog }
                        )
                    }
                    // `checked` comes only from the collected flow, and taps go straight to
                    // onDynamicColorChange. The switch therefore stays in place until the flow
                    // emits the new value.
                    Switch(
                        modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                        checked = dynamicColor,
                        thumbContent = if (dynamicColor) {
                            {
                                Icon(
                                    imageVector = Icons.Rounded.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(SwitchDefaults.IconSize)
                                )
                            }
                        } else null,
                        onCheckedChange = onDynamicColorChange
                    )
                }
            }
            // A tile is selected only when this collected value equals that tile's AppTheme, so at
            // most one tile is highlighted at a time.
            val theme by themeFlow.collectAsStateWithLifecycle()
            // The 64dp height includes the 8dp top padding. That leaves the tiles 56dp, and each
            // tile then uses 4dp of that for its own vertical padding, leaving 52dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .padding(top = 8.dp)
            ) {
                // Light has 2dp on every side and System has vertical padding only. This leaves a
                // 2dp gap between each pair of tiles, and the outer tiles sit 2dp in from the row
                // edges.
                AppThemeItem(
                    modifier = Modifier
                        .weight(1f)
                        .padding(2.dp),
                    title = stringResource(R.string.settings_theme_light),
                    icon = Icons.Rounded.LightMode,
                    shape = RoundedCornerShape(bottomStart = 16.dp),
                    selected = theme == AppTheme.LIGHT,
                    appTheme = AppTheme.LIGHT,
                    onThemeChanged = onThemeChanged
                )
                // The System tile gets no horizontal padding because its neighbours' inner padding
                // already supplies the gaps.
                AppThemeItem(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 2.dp),
                    title = stringResource(R.string.settings_theme_system),
                    icon = Icons.Rounded.SettingsSuggest,
                    shape = RectangleShape,
                    selected = theme == AppTheme.SYSTEM,
                    appTheme = AppTheme.SYSTEM,
                    onThemeChanged = onThemeChanged
                )
                // The Dark tile mirrors the Light tile: the same 2dp padding, with its rounding on
                // the bottom-end corner.
                AppThemeItem(
                    modifier = Modifier
                        .weight(1f)
                        .padding(2.dp),
                    title = stringResource(R.string.settings_theme_dark),
                    icon = Icons.Rounded.DarkMode,
                    shape = RoundedCornerShape(bottomEnd = 16.dp),
                    selected = theme == AppTheme.DARK,
                    appTheme = AppTheme.DARK,
                    onThemeChanged = onThemeChanged
                )
            }
        }
    }
}
