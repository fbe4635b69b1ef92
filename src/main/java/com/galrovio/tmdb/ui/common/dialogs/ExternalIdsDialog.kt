/*
 * Shows a modal dialog that lists an item's external identifiers as full-width buttons, one for
 * each id that is not blank. Tapping a button copies that id to the clipboard and confirms with a
 * short toast. ExternalIdsDialog builds the card, the title and a scrollable list, then hands each
 * row's id text and drawable icon to ExternalIdItem. The dialog keeps no state of its own.
 * Dismissal is only reported through onDismissRequest, so the caller decides when to stop showing
 * it.
 */
package com.galrovio.tmdb.ui.common.dialogs

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.themeGradient

/**
 * The opt-in is required because BasicAlertDialog is experimental Material3 API and would
 * otherwise produce a compile-time opt-in error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExternalIdsDialog(
    externalIds: ExternalIds,
    onDismissRequest: () -> Unit,
) {
    // Back presses and taps outside the card call onDismissRequest, but the dialog does not hide
    // itself; the caller must drop ExternalIdsDialog from composition.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest
    ) {
        ContentCard(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title sits outside the scrolling column below it, so it stays fixed while a
                // long list of ids scrolls.
                Text(
                    modifier = Modifier.padding(bottom = 16.dp),
                    text = stringResource(R.string.other_id),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.SemiBold
                )
                // The scrolling keeps the dialog within the screen height however many rows
                // appear. The 8.dp spacing applies only between rows, so a single row gets no
                // extra gap.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // isNullOrBlank drops null, empty and whitespace-only ids alike; for example,
                    // an imdbId of " " yields no row. If all eight ids are blank, only the title
                    // is shown. The order of these checks fixes the order of the rows.
                    if (!externalIds.imdbId.isNullOrBlank()) {
                        ExternalIdItem(
                            text = externalIds.imdbId,
                            iconRes = R.drawable.ic_imdb
                        )
                    }
                    if (!externalIds.tvdbId.isNullOrBlank()) {
                        ExternalIdItem(
                            text = externalIds.tvdbId,
                            iconRes = R.drawable.ic_tvdb
                        )
                    }
                    if (!externalIds.facebookId.isNullOrBlank()) {
                        ExternalIdItem(
                            text = externalIds.facebookId,
                            iconRes = R.drawable.ic_facebook
                        )
                    }
                    if (!externalIds.twitterId.isNullOrBlank()) {
                        ExternalIdItem(
                            text = externalIds.twitterId,
                            iconRes = R.drawable.ic_twitter
                        )
                    }
                    if (!externalIds.instagramId.isNullOrBlank()) {
                        ExternalIdItem(
                            text = externalIds.instagramId,
                            iconRes = R.drawable.ic_instagram
                        )
                    }
                    if (!externalIds.tiktokId.isNullOrBlank()) {
                        ExternalIdItem(
                            text = externalIds.tiktokId,
                            iconRes = R.drawable.ic_tik_tok
                        )
                    }
                    if (!externalIds.youtubeId.isNullOrBlank()) {
                        ExternalIdItem(
                            text = externalIds.youtubeId,
                            iconRes = R.drawable.ic_youtube
                        )
                    }
                    if (!externalIds.wikidataId.isNullOrBlank()) {
                        ExternalIdItem(
                            text = externalIds.wikidataId,
                            iconRes = R.drawable.ic_wikidata
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one tappable row for an id; the same text is both displayed and copied.
 */
@Composable
fun ExternalIdItem(text: String, @DrawableRes iconRes: Int) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // The confirmation message is resolved here during composition because stringResource is
    // composable and cannot be called inside the onClick lambda. The id is passed as the format
    // argument of copied_text.
    val copiedText = stringResource(id = R.string.copied_text, text)

    // The click copies the raw id rather than the formatted message, then shows the prebuilt
    // message as a short toast.
    OutlinedButton(
        onClick = {
            clipboardManager.setText(
                annotatedString = AnnotatedString(text)
            )
            Toast.makeText(context, copiedText, Toast.LENGTH_SHORT).show()
        },
        modifier = Modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        border = BorderStroke(1.dp, themeGradient()),
        contentPadding = PaddingValues(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the logo as decorative for accessibility services,
            // so the row is announced only by its text.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            // weight(1f) gives the text all the width left over after the 40.dp logo and the
            // padded 24.dp copy icon. A long id is cut to one line with an ellipsis, but the full
            // id is still what gets copied.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                text = text,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The copy icon is only a visual hint; the whole button is the click target.
            Icon(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                imageVector = Icons.Rounded.ContentCopy,
                contentDescription = null
            )
        }
    }
}
