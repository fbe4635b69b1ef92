/*
 * Keeps the fixed parts of the profile screen UI as composable lambdas stored in object
 * properties: the logout icon, the dialog and button labels, and an account button item. Each
 * lambda object is made once, on first access, and reused on every recomposition rather than
 * rebuilt.
 */
package com.galrovio.tmdb.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coil.b
import com.galrovio.tmdb.R

object ComposableSingletons {
    object ProfileScreenKt {
        /**
         * This and logoutIconLambda draw the same decorative logout icon, with no content
         * description, tinted with the color scheme's w color.
         */
        val logoutButtonIconLambda: @Composable () -> Unit =
            {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.Logout,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.w
                )
            }

        val logoutIconLambda: @Composable () -> Unit =
            {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.Logout,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.w
                )
            }

        val labelLambda: @Composable () -> Unit =
            {
                Text(
                    text = stringResource(R.string.logout_title)
                )
            }

        /**
         * The RowScope receiver lets this lambda and textButtonLabelLambda fill button content
         * slots.
         */
        val filledTonalButtonLabelLambda: @Composable RowScope.() -> Unit =
            {
                Text(
                    text = stringResource(R.string.action_logout)
                )
            }

        val textButtonLabelLambda: @Composable RowScope.() -> Unit =
            {
                Text(
                    text = stringResource(R.string.action_cancel)
                )
            }

        /**
         * Uses only fixed values: a literal title, the person icon and b(4) as the image.
         */
        val accountButtonLambda: @Composable () -> Unit =
            {
                AccountButtonItem(
                    cta = "Title",
                    imageVector = Icons.Rounded.Person,
                    image = b(4)
                )
            }

        val logoutLabelLambda: @Composable () -> Unit =
            {
                Text(
                    text = stringResource(R.string.action_logout)
                )
            }
    }
}
