/*
 * Provides a star rating row and an alert dialog that hosts it. RatingDialog keeps a draft rating
 * in remembered state, seeded from currentRating. RatingBar draws starCount icons tinted against
 * that draft and hands each star's touch events to AdsInteractionLambda, together with the rating
 * state, the star index and a shared pressed flag. The draft reaches onAccept only when the
 * confirm button is pressed, and that button then hides the dialog through the shared visibility
 * state.
 */
@file:JvmName("RatingDialogKt")

package com.galrovio.tmdb.ui.common.dialogs

import android.view.MotionEvent
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.StarRate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.ads.AdsInteractionLambda

@OptIn(ExperimentalComposeUiApi::class)
@Composable
@JvmName("RatingBar")
fun RatingBar(
    modifier: Modifier,
    state: MutableState<Int>,
    starSize: Dp,
    starCount: Int = 10,
    icon: ImageVector = Icons.Rounded.StarRate,
    activeColor: Color = Color.Green,
    inactiveColor: Color = Color.Gray
) {
    // There is one pressed flag for the whole row, so the scale animation below applies to every
    // star at once, not just the touched one.
    val pressed = remember {
        mutableStateOf(false)
    }
    // This eases between scale 1 and 1.2 with a low-bouncy spring whenever pressed changes.
    val size by animateFloatAsState(
        targetValue = if (pressed.value) 1.2f else 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy
        ),
        label = "scale"
    )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stars are numbered from 1, and a star is active when its index is at most the rating.
        // With rating 7 and 10 stars, stars 1 to 7 use activeColor and stars 8 to 10 use
        // inactiveColor. A rating of 0 leaves every star inactive.
        for (i in 1..starCount) {
            Icon(
                modifier = Modifier
                    .run {
                        // Only apply the scale layer while the star is not at its rest size
                        if (size != 1f || size != 1f) {
                            // Scale draws in a graphics layer without changing the measured
                            // starSize, so enlarged stars do not shift the row's layout.
                            this.scale(scale = size)
                        } else this
                    }
                    .size(starSize)
                    .pointerInteropFilter(onTouchEvent = AdsInteractionLambda(state, i, 1, pressed) as (MotionEvent) -> Boolean),
                imageVector = icon,
                contentDescription = null,
                tint = if (i <= state.value) activeColor else inactiveColor,
            )
        }
    }
}

@Composable
fun RatingDialog(
    currentRating: Int,
    state: MutableState<Boolean>,
    onAccept: (Int) -> Unit,
) {
    // This is remembered without keys and outside the visibility check. The draft therefore
    // survives hiding and reopening the dialog, and a later change of currentRating does not reset
    // it.
    val ratingState = remember {
        mutableIntStateOf(currentRating)
    }
    if (state.value) {
        // Confirm is enabled only when the draft differs from currentRating. For example, current
        // 6 with draft 6 stays disabled. The dismiss-slot button does not close the dialog; it
        // sets the draft to 0 and is enabled only while the draft is non-zero. Clearing therefore
        // enables confirm unless currentRating is already 0.
        AlertDialog(
            onDismissRequest = {
                state.value = false
            },
            confirmButton = {
                FilledTonalButton(
                    onClick = {
                        onAccept.invoke(ratingState.intValue)
                        state.value = false
                    },
                    enabled = currentRating != ratingState.intValue,
                ) {
                    Text(text = stringResource(id = R.string.rate_button_name))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        ratingState.intValue = 0
                    },
                    enabled = ratingState.intValue != 0,
                    content = {
                        Text(text = stringResource(id = R.string.clear_rating))
                    }
                )
            },
            title = {
                Text(text = stringResource(id = R.string.rate_dialog_title))
            },
            text = {
                RatingBar(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    state = ratingState,
                    starSize = 24.dp
                )
            }
        )
    }
}
