/*
 * Shows a settings card with the current image quality and, when tapped, opens a bottom sheet
 * listing every ImageQuality entry. ImageQualityItem holds a remembered flag that decides whether
 * ImageQualityDialog is composed. The dialog draws one ImageQualityOption per entry and highlights
 * the one equal to the passed quality. Picking an option sends the value up through
 * onImageQualityChange and then clears the flag, which closes the sheet. No quality is stored
 * here, so the caller must pass the new value back as imageQuality before the card text and
 * highlight change.
 */
package com.galrovio.tmdb.ui.settings.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.presentation.ImageQuality
import com.galrovio.tmdb.ui.common.AppModalBottomSheet
import com.galrovio.tmdb.ui.common.ContentCard2

/**
 * Stateless sheet: it closes only through onDismiss or when the caller stops composing it, and a
 * selection is passed straight to onQualityChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImageQualityDialog(
    onDismiss: () -> Unit,
    quality: ImageQuality,
    onQualityChange: (ImageQuality) -> Unit,
) {
    AppModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            // The rows follow the enum's declaration order; since quality is itself an entry,
            // exactly one row matches and is marked selected.
            ImageQuality.entries.forEach { item ->
                ImageQualityOption(
                    imageQuality = item,
                    selected = item == quality,
                    onImageQualityChange = onQualityChange
                )
            }
        }
    }
}

//region Page Item

@Composable
fun ImageQualityItem(
    imageQuality: ImageQuality,
    onImageQualityChange: (ImageQuality) -> Unit,
) {
    // Held with remember rather than saved state, so it lives only as long as this composition,
    // and the sheet starts closed.
    val showDialog = remember { mutableStateOf(false) }
    ContentCard2(
        modifier = Modifier.padding(8.dp),
        title = stringResource(R.string.image_quality_card_title)
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .fillMaxWidth()
                .height(50.dp)
                .clickable { showDialog.value = true }
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                text = stringResource(imageQuality.titleRes),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Text(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            text = stringResource(R.string.image_quality_card_content),
            style = MaterialTheme.typography.bodySmall
        )
    }
    // The sheet is composed only while the flag is true; a selection updates the caller first and
    // then closes the sheet.
    if (showDialog.value) {
        ImageQualityDialog(
            onDismiss = { showDialog.value = false },
            quality = imageQuality,
            onQualityChange = {
                onImageQualityChange(it)
                showDialog.value = false
            }
        )
    }
}

//endregion

//region Components
@Composable
fun ImageQualityOption(
    imageQuality: ImageQuality,
    selected: Boolean,
    onImageQualityChange: (ImageQuality) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = remember(imageQuality, onImageQualityChange) {
                { onImageQualityChange(imageQuality) }
            })
            .background(
                color = if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent,
                shape = RectangleShape
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            text = stringResource(imageQuality.titleRes),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = if (selected) FontWeight.Bold else null
        )
        // The check mark animates in and out instead of jumping; the text has weight 1f, so it
        // takes whatever width the icon leaves.
        AnimatedVisibility(visible = selected) {
            Icon(
                imageVector = Icons.Rounded.Check,
                contentDescription = null
            )
        }
    }
}

//endregion
