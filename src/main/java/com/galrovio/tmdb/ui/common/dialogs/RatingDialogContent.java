/*
 * Stores the arguments of one RatingBar call and replays them against whatever Composer invoke
 * receives. The constructor keeps all eight values in final fields, and invoke passes seven of
 * them on unchanged. Because the fields never change, the same object can be invoked any number of
 * times, and each call returns Unit.
 */
package com.galrovio.tmdb.ui.common.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recomposition callback that redraws the rating bar with its captured arguments. */
public final class RatingDialogContent implements Function2 {

    public final Modifier modifier;

    /**
     * Holds the caller's own state object rather than a copy of its value, so RatingBar works on
     * that same state.
     */
    public final MutableState ratingState;

    public final float starSize;

    public final int maxRating;

    public final ImageVector icon;

    public final long filledColor;

    public final long emptyColor;

    public final int changed;

    public RatingDialogContent(Modifier modifier, MutableState ratingState, float starSize, int maxRating, ImageVector icon, long filledColor, long emptyColor, int changed) {
        this.modifier = modifier;
        this.ratingState = ratingState;
        this.starSize = starSize;
        this.maxRating = maxRating;
        this.icon = icon;
        this.filledColor = filledColor;
        this.emptyColor = emptyColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        // The first argument must be a Composer and the second a non-null Integer, or the casts
        // throw; the Integer's value is not used.
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        // The captured flags get their lowest bit set and go through updateChangedFlags before the
        // call; the trailing 0 is passed as is.
        RatingDialogKt.RatingBar(this.modifier, this.ratingState, this.starSize, this.maxRating, this.icon, this.filledColor, this.emptyColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
