/*
 * Renders a find-by-ID search row with three parts: a text field for the ID, a button that opens a
 * bottom sheet listing every FindByIdSource, and a search button. The caller owns the query and
 * the chosen source and passes them in as parameters. Edits, source picks and search requests go
 * back out through the callbacks. The only local state is a flag that shows the source sheet: the
 * source button sets it, and the sheet clears it on dismissal or after a pick. A search is only
 * requested when the query is non-blank and a source is set, whether it comes from the keyboard
 * action or the button.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.common.AppModalBottomSheet
import kotlinx.coroutines.launch

/**
 * Stateless for the query and source: typing calls onQueryChange, and the field only shows new
 * text once the caller passes back an updated query. A null source means nothing has been picked
 * yet, which keeps search disabled.
 */
@Composable
fun FindByIdItem(
    modifier: Modifier,
    query: String,
    source: FindByIdSource?,
    onQueryChange: (String) -> Unit,
    onSourceChange: (FindByIdSource) -> Unit,
    onSearch: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {
        // The three references let the two buttons sit at the right edge while the text field
        // takes whatever width is left.
        val (textField, sourceButton, searchButton) = createRefs()
        val focusManager = LocalFocusManager.current
        // Remembered inside the layout, so the open or closed state of the sheet survives
        // recomposition but not leaving the composition.
        val sourceBottomSheetDialog = remember { mutableStateOf(false) }
        OutlinedTextField(
            modifier = Modifier
                .padding(end = 4.dp)
                .constrainAs(textField) {
                    // The end is tied to the source button rather than the parent, so the field
                    // shrinks as the source label gets longer.
                    linkTo(start = parent.start, end = sourceButton.start)
                    linkTo(top = parent.top, bottom = parent.bottom)
                    // fillToConstraints stretches the field across the full span between its links
                    // instead of using its own measured width.
                    width = Dimension.fillToConstraints
                },
            value = query,
            onValueChange = onQueryChange,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    if (query.isNotBlank() && source != null) {
                        // Uses the same condition as the search button's enabled flag, so the
                        // keyboard cannot search with an empty query or no source. Clearing focus
                        // first hides the keyboard.
                        focusManager.clearFocus()
                        onSearch()
                    }
                }
            ),
            trailingIcon = {
                if (query.isNotBlank()) {
                    // Clearing goes through the caller like any other edit. The icon is shown only
                    // while the query has non-blank text.
                    IconButton(onClick = { onQueryChange("") }) {
                        Icon(
                            imageVector = Icons.Rounded.Close,
                            contentDescription = stringResource(R.string.clear)
                        )
                    }
                }
            },
            label = {
                Text(text = stringResource(id = R.string.find_by_id_tooltip))
            },
            shape = MaterialTheme.shapes.medium
        )
        Button(
            contentPadding = PaddingValues(
                start = 12.dp,
                top = 8.dp,
                end = 4.dp,
                bottom = 8.dp
            ),
            modifier = Modifier
                .height(56.dp)
                .padding(end = 4.dp)
                .constrainAs(sourceButton) {
                    // Chained to the search button's start, so it moves left by the search
                    // button's width. Its bottom is aligned with the other controls.
                    end.linkTo(searchButton.start)
                    bottom.linkTo(parent.bottom)
                },
            onClick = {
                focusManager.clearFocus()
                sourceBottomSheetDialog.value = true
            },
            shape = MaterialTheme.shapes.medium
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no source chosen, the generic prompt string is shown; otherwise the chosen
                // source's own string resource is shown.
                val sourceText = if (source == null) {
                    stringResource(id = R.string.find_by_id_source)
                } else {
                    stringResource(id = source.text)
                }
                Text(
                    text = sourceText
                )
                Icon(
                    imageVector = Icons.Rounded.ArrowDropDown,
                    contentDescription = null
                )
            }
        }
        // Pinned to the parent's end and disabled until the query is non-blank and a source is
        // set. Its 56dp height matches the source button.
        Button(
            contentPadding = PaddingValues(
                start = 12.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 8.dp
            ),
            modifier = Modifier
                .height(56.dp)
                .constrainAs(searchButton) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            enabled = query.isNotBlank() && source != null,
            onClick = {
                focusManager.clearFocus()
                onSearch()
            },
            shape = MaterialTheme.shapes.medium
        ) {
            Text(text = stringResource(id = R.string.search).uppercase())
        }
        // The sheet is only in the composition while the flag is true. Both dismissal and a pick
        // set it back to false, which removes the sheet.
        if (sourceBottomSheetDialog.value) {
            SourceSelectBottomSheetDialog(sourceBottomSheetDialog, onSourceChange)
        }
    }
}

/**
 * Shows one card per source. The shared state flag is how the sheet closes itself, and
 * onSourceSelected reports the pick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SourceSelectBottomSheetDialog(
    state: MutableState<Boolean>,
    onSourceSelected: (FindByIdSource) -> Unit
) {
    // Skipping the partially expanded state makes the sheet open fully and hide in a single step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    AppModalBottomSheet(
        onDismissRequest = { state.value = false },
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Cards follow the declaration order of the enum entries, so reordering the enum
            // reorders the list.
            FindByIdSource.entries.forEach { loopSource ->
                OutlinedCard(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    onClick = {
                        // Hide the sheet first, then report the choice and close the dialog
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion also runs if the hide coroutine is cancelled, so
                            // the pick is still reported and the flag still cleared.
                            onSourceSelected(loopSource)
                            state.value = false
                        }
                    },
                    content = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // weight(1f) gives the label all the width the image does not use,
                            // which keeps the image at the end of the row.
                            Text(
                                text = stringResource(id = loopSource.text),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp)
                                    .weight(1f),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Image(
                                painter = painterResource(id = loopSource.image),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 6.dp, vertical = 4.dp)
                                    .size(40.dp)
                            )
                        }
                    }
                )
            }
            // Adds space under the last card so it does not sit flush against the bottom edge of
            // the sheet.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
