/*
 * Top-level composable lambdas, each created once when the file's class loads, ready to pass into
 * slots. Plain ones are typed `@Composable () -> Unit`, while the RowScope-typed ones need a row
 * receiver to be invoked.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Translate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

val firstAppBarLambda = @Composable { detailsTopAppBarNoContent() }
/**
 * As RowScope extensions, this value and the next can only run where a RowScope receiver is in
 * scope.
 */
private val secondAppBarLambda: @Composable RowScope.() -> Unit = { detailsTopAppBarNoActions() }
val thirdAppBarLambda = @Composable { detailsTopAppBarBlankContent() }
val fourthAppBarLambda: @Composable RowScope.() -> Unit = { detailsTopAppBarBlankActions() }
val fifthAppBarLambda = @Composable { detailsTopAppBarEmptyContent() }
val sixthAppBarLambda = @Composable { detailsTopAppBarLoadingTitle() }
/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
val translateIconLambda = @Composable {
    Icon(
        imageVector = Icons.Rounded.Translate,
        contentDescription = null,
    )
}
/**
 * The label is resolved from resources during composition, so it follows the current
 * configuration's locale.
 */
val stringResourceTextLambda = @Composable { Text(text = stringResource(id = R.string.details_screen_translation)) }
val painterIconLambda = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_round_keyboard_arrow_down_24),
        contentDescription = null,
    )
}
