/*
 * Builds the login screen: a scrollable pitch with an animation, a headline and four feature
 * cards, above a fixed button and a sign-up sentence, with an overlay chosen by the view model's
 * state. LogInScreen reads that state, builds a click handler from the view model with
 * onLogInClick, and passes it down to LogInContent. In the same Box it then draws on top of the
 * content: nothing while idle, a spinner while loading, a browser launch once a request token
 * arrives, or an error dialog whose dismissal navigates back. The content keeps no state of its
 * own beyond the animation composition and the scroll position.
 */
package com.galrovio.tmdb.ui.login

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.FormatListBulleted
import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.StarRate
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.common.themeGradient
import com.galrovio.tmdb.ui.utils.openInChromeTabs

/**
 * Takes only the click callback and no view model, so it can be previewed or reused with any
 * handler.
 */
@Composable
fun LogInContent(onLoginClick: () -> Unit) {
    // The composition loads asynchronously and is null until ready, so the animation draws nothing
    // at first while its 220dp slot stays reserved.
    val composition by
    rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.dude),
    )
    // Read here in composable scope and handed to the sign-up link's listener below.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column only the height left after the bottom column is measured,
        // so the button and sign-up sentence stay pinned at the bottom while only this part
        // scrolls when the cards overflow a short screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // IterateForever loops the animation for as long as the screen stays composed.
            LottieAnimation(
                composition = composition,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(220.dp),
                iterations = LottieConstants.IterateForever,
            )
            Text(
                text = stringResource(id = R.string.log_in_desc),
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 24.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            LogInItem(
                text = stringResource(id = R.string.log_in_item_1),
                icon = Icons.Rounded.StarRate,
            )
            // Only the items after the first get top padding, so the 16dp gaps fall between cards
            // and not above the first one.
            LogInItem(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.log_in_item_2),
                icon = Icons.Rounded.Favorite,
            )
            LogInItem(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.log_in_item_3),
                icon = Icons.AutoMirrored.Rounded.FormatListBulleted,
            )
            LogInItem(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.log_in_item_4),
                icon = Icons.Filled.Whatshot,
            )
        }
        // Unweighted, so it is measured at its natural height first and is always fully visible.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The click goes straight to the caller's lambda, and this composable does no login
            // work itself.
            OutlinedButton(
                onClick = onLoginClick,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                border = BorderStroke(2.dp, themeGradient()),
            ) {
                outlinedButtonContent()
            }
            val url = "https://www.themoviedb.org/signup"
            // Three string resources make up one sentence so that only the middle part is a link:
            // the outer parts use onBackground and the link uses the primary color.
            val annotatedTitleString =
                buildAnnotatedString {
                    withStyle(
                        style =
                        SpanStyle(
                            color = MaterialTheme.colorScheme.onBackground,
                        ),
                    ) {
                        append(stringResource(R.string.log_in_bottom_str_1))
                    }
                    // A listener is supplied along with the URL, so a tap goes to that listener
                    // instead of the default URI handler.
                    withLink(
                        LinkAnnotation.Url(
                            url,
                            TextLinkStyles(
                                SpanStyle(
                                    color = MaterialTheme.colorScheme.primary,
                                ),
                            ),
                            SignUpLinkListener(context),
                        ),
                    ) {
                        append(stringResource(R.string.log_in_bottom_str_link))
                    }
                    withStyle(
                        style =
                        SpanStyle(
                            color = MaterialTheme.colorScheme.onBackground,
                        ),
                    ) {
                        append(stringResource(R.string.log_in_bottom_str_2))
                    }
                }
            // The colors come from the spans rather than from the style, which supplies only the
            // typography.
            BasicText(
                text = annotatedTitleString,
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * One feature row: a tinted icon and a label inside a ContentCard.
 */
@Composable
fun LogInItem(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector,
) {
    // The caller's modifier goes on the card, so the spacing between items applies outside the
    // card and not inside it.
    ContentCard(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the label next to it.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}

/**
 * viewModel defaults to a Hilt instance scoped to the current navigation entry, and a caller can
 * pass its own instead.
 */
@Composable
fun LogInScreen(
    navController: NavController,
    viewModel: LogInScreenViewModel = hiltViewModel(),
) {
    val state = viewModel.state.value

    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(
                navController = navController,
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The content is always drawn, and each state branch below adds to it in the same Box
            // rather than replacing it, so the button stays beneath the spinner or dialog.
            LogInContent(onLoginClick = onLogInClick(viewModel))
            // Binding the state to a local val lets the smart cast to TokenAcquired expose
            // requestToken.
            when (val currentState = state) {
                // Idle adds no overlay, so only the content shows.
                LogInScreenState.Idle -> {}
                LogInScreenState.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                is LogInScreenState.TokenAcquired -> {
                    val context = LocalContext.current
                    // Keyed on the token, so the browser opens once for each distinct token:
                    // recompositions with the same token do not reopen it, and a new token
                    // restarts the effect.
                    LaunchedEffect(currentState.requestToken) {
                        // The token is appended as the request_token query parameter of the
                        // authorization page.
                        val url =
                            "https://www.themoviedb.org/auth/access?request_token=${currentState.requestToken}"
                        val uri: Uri = Uri.parse(url)
                        openInChromeTabs(context, uri)
                    }
                }
                LogInScreenState.Error -> {
                    // Dismissing the dialog leaves the screen through navigateUp, and nothing here
                    // resets the state.
                    ErrorAlertDialog(
                        onDismiss = navController::navigateUp,
                    )
                }
            }
        }
    }
}
