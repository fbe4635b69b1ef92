/*
 * Replays Rating with the captured modifier, vote average and vote count, the current Composer,
 * refreshed change flags and the default mask. Both branches are identical, so variant never
 * changes the call.
 */
package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingLambda implements Function2 {
   // Selects which composable this instance restarts
   public final int variant;
   public final Modifier $modifier;
   /**
    * These boxed values may be null and are forwarded without checks.
    */
   public final Double $voteAverage;
   public final Integer $voteCount;
   public final int $$changed;
   /**
    * Marks which Rating parameters were left at their defaults, so Rating can apply those defaults
    * again on replay.
    */
   public final int $$default;

   public RatingLambda(Modifier modifier, Double voteAverage, Integer voteCount, int changed, int defaults, int variant) {
      this.variant = variant;
      this.$modifier = modifier;
      this.$voteAverage = voteAverage;
      this.$voteCount = voteCount;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) o;
            // The force bit is set here: captured flags 2 become 3 before normalising.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            RatingKt.Rating(this.$modifier, this.$voteAverage, this.$voteCount, composer, changed, this.$$default);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) o;
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            RatingKt.Rating(this.$modifier, this.$voteAverage, this.$voteCount, composer, changed, this.$$default);
            return Unit.INSTANCE;
         }
      }
   }
}
