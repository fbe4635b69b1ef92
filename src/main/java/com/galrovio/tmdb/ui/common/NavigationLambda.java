/*
 * Replays a composable that takes no data arguments: variant 0 restarts
 * DetailsBackdropPlaceholder, and any other value restarts AppNavigation. Only the change mask and
 * the variant are captured.
 */
package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galrovio.tmdb.ui.navigation.AppNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationLambda implements Function2 {
   // Selects which composable this instance restarts
   public final int variant;
   public final int $$changed;

   public NavigationLambda(int changed, int variant) {
      this.variant = variant;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      switch (this.variant) {
         case 0:
            // These two targets take the flags before the Composer, the reverse of the other
            // restart lambdas, so the argument order here must not be swapped.
            DetailsBackdropImageKt.DetailsBackdropPlaceholder(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
            return Unit.INSTANCE;
         default:
            AppNavigationKt.AppNavigation(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
            return Unit.INSTANCE;
      }
   }
}
