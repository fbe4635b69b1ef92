/*
 * Replays one of two HeaderContent composables that take a String and a long: variant 0 calls
 * HeaderColoredText, and every other value calls HeaderColoredLabel.
 */
package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderSectionLambda implements Function2 {
   // Selects which composable this instance restarts
   public final int variant;
   public final String $title;
   public final long $voteAverage;
   public final int $$changed;

   /**
    * The constructor's parameter order differs from the field order: flags, variant, the long
    * value, then the title, and callers must pass them in that order.
    */
   public HeaderSectionLambda(int changed, int variant, long voteAverage, String title) {
      this.variant = variant;
      this.$title = title;
      this.$voteAverage = voteAverage;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      switch (this.variant) {
         case 0: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            HeaderContentKt.HeaderColoredText(this.$title, this.$voteAverage, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            HeaderContentKt.HeaderColoredLabel(this.$title, this.$voteAverage, composer, changed);
            return Unit.INSTANCE;
         }
         // Variant 1 and any unexpected value both render HeaderColoredLabel, so an unknown
         // variant has no error path.
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            HeaderContentKt.HeaderColoredLabel(this.$title, this.$voteAverage, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
