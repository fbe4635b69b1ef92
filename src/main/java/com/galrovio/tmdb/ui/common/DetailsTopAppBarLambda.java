/*
 * Replays DetailsActions with the captured translations and external IDs whenever Compose invokes
 * this object with a Composer. Both switch branches make the identical call, so variant does not
 * affect what is drawn.
 */
package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galrovio.tmdb.models.domain.common.ExternalIds;
import com.galrovio.tmdb.models.domain.common.Translations;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsTopAppBarLambda implements Function2 {
   // Selects which composable this instance restarts
   public final int variant;
   public final Translations $translations;
   public final ExternalIds $externalIds;
   /**
    * Change mask from the original call; each replay ORs in bit 0 to force recomposition, then
    * passes the result through updateChangedFlags.
    */
   public final int $$changed;

   public DetailsTopAppBarLambda(Translations translations, ExternalIds externalIds, int changed, int variant) {
      this.variant = variant;
      this.$translations = translations;
      this.$externalIds = externalIds;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The cast is unconditional, so invoke must receive a Composer as its first argument; the
      // second argument is ignored.
      Composer composer = (Composer) o;
      switch (this.variant) {
         case 0: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            DetailsTopAppBarKt.DetailsActions(this.$translations, this.$externalIds, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            DetailsTopAppBarKt.DetailsActions(this.$translations, this.$externalIds, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
