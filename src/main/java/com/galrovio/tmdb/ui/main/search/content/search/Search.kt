/*
 * Renders a one-row search bar made of a text field and a square button. The caller holds the
 * query and passes it back in as query, so the field shows only what the caller stores after each
 * onQueryChange call. The keyboard's search action and the button both clear focus before they
 * call onSearch. Neither path fires while the query is blank or holds only whitespace.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R

@Composable
fun SearchItem(modifier: Modifier = Modifier, query: String = "",
               onQueryChange: (String) -> Unit, onSearch: () -> Unit) {
    // Read once per composition so that both submit paths can take focus away from the field
    // before searching.
    val focusManager = LocalFocusManager.current
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = CenterVertically
    ) {
        // weight(1f) lets the field take all the width left by the 56 dp button, with a 4 dp gap
        // before it.
        OutlinedTextField(
            modifier = Modifier
                .padding(end = 4.dp)
                .weight(1f),
            value = query,
            onValueChange = onQueryChange,
            label = { Text(text = stringResource(id = R.string.search)) },
            trailingIcon = {
                if (query.isNotBlank()) {
                    // Clearing goes through onQueryChange with an empty string, so the caller's
                    // state decides the new value. Once query is blank, this icon is no longer
                    // composed.
                    IconButton(onClick = { onQueryChange("") }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            },
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    if (query.isNotBlank()) {
                        // The Search IME action is offered even for blank input, so this check
                        // stops a query such as three spaces from being submitted.
                        focusManager.clearFocus()
                        onSearch()
                    }
                }
            )
        )
        // enabled repeats the blank check from the keyboard path, so onClick does not need a check
        // of its own.
        Button(
            modifier = Modifier.size(56.dp),
            enabled = query.isNotBlank(),
            onClick = {
                focusManager.clearFocus()
                onSearch()
            },
            shape = MaterialTheme.shapes.medium,
            contentPadding = PaddingValues(
                horizontal = 12.dp,
                vertical = 8.dp
            )
        ) {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        }
    }
}
