/*
 * Holds composable lambdas as top-level values: a bold log-in label for a button row, and a
 * surface that renders the log-in content.
 */
package com.galrovio.tmdb.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.galrovio.tmdb.R

/**
 * Reads the label from string resources, so its text follows the device locale.
 */
val outlinedButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.logIn),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
        }

/**
 * Supplies a no-op lambda as LogInContent's only argument.
 */
val surfaceContent: @Composable () -> Unit = {
            LogInContent({})
        }

val logInSurface: @Composable () -> Unit = {
        Surface { surfaceContent() }
    }
