/*
 * Replays AboutContent's ExternalLinks with the captured external IDs and title each time Compose
 * invokes it with a Composer. Both branches make the same call, so any variant gives the same
 * output.
 */
package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galrovio.tmdb.models.domain.common.ExternalIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExternalIdsLambda implements Function2 {
   // Selects which composable this instance restarts
   public final int variant;
   public final ExternalIds $externalIds;
   public final String $title;
   /**
    * Not updated after construction; every replay derives fresh flags from it, so for example 2
    * becomes 3 after the force bit is ORed in.
    */
   public final int $$changed;

   public ExternalIdsLambda(ExternalIds externalIds, String title, int changed, int variant) {
      this.variant = variant;
      this.$externalIds = externalIds;
      this.$title = title;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      switch (this.variant) {
         case 0: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            // The argument order follows ExternalLinks: IDs, then title, then the Composer and
            // flags.
            AboutContentKt.ExternalLinks(this.$externalIds, this.$title, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            AboutContentKt.ExternalLinks(this.$externalIds, this.$title, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
