/*
 * Restarts WatchProviderContent with the current Composer and a fresh change mask built from the
 * captured one; the second invoke argument is never read.
 */
package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galrovio.tmdb.models.domain.common.WatchProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for WatchProviderContent. The captured provider and link are replayed on every
 * recomposition, whatever the variant.
 */
public final class WatchProviderLambda implements Function2 {
   // Selects which composable this instance restarts
   public final int variant;
   public final WatchProvider $provider;
   public final String $link;
   /**
    * Never changed after construction, so every replay starts from the same mask with bit 0 forced
    * on.
    */
   public final int $$changed;

   public WatchProviderLambda(WatchProvider provider, String link, int changed, int variant) {
      this.variant = variant;
      this.$provider = provider;
      this.$link = link;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The cast is unconditional, so a first argument that is not a Composer throws
      // ClassCastException before any branch runs.
      Composer composer = (Composer) o;
      switch (this.variant) {
         case 0: {
            // For example, a captured mask of 6 becomes 7 after OR-ing 1, and updateChangedFlags
            // then normalises it.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            WatchProviderContentKt.WatchProviderContent(this.$provider, this.$link, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            WatchProviderContentKt.WatchProviderContent(this.$provider, this.$link, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
