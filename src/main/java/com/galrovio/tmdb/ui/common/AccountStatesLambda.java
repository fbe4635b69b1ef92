/*
 * Replays a call to AccountStatesContent. The constructor captures all of that call's arguments
 * plus the Compose change and default masks. When the runtime invokes the object with a Composer,
 * it calls AccountStatesContent again with those same values. The second invoke argument is
 * ignored, and both switch branches make the identical call, so the object behaves the same
 * whatever variant holds.
 */
package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galrovio.tmdb.models.domain.common.AccountStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class AccountStatesLambda implements Function2 {
   // Selects which composable this instance restarts
   public final int variant;
   public final AccountStates $states;
   public final Flow $statesFlow;
   public final boolean $enabled;
   public final Function0 $onAction;
   public final Function0 $onDismiss;
   public final Function1 $onSelect;
   public final Function1 $onChange;
   public final Function1 $onRetry;
   /**
    * Change bitmask from the original call; it is never mutated, and each replay widens and
    * normalises a copy of it.
    */
   public final int $$changed;
   /**
    * Default-argument mask, forwarded unchanged so that parameters left at their defaults are
    * defaulted again on replay.
    */
   public final int $$default;

   public AccountStatesLambda(AccountStates states, Flow statesFlow, boolean enabled, Function0 onAction, Function0 onDismiss, Function1 onSelect, Function1 onChange, Function1 onRetry, int changed, int defaults, int variant) {
      this.variant = variant;
      this.$states = states;
      this.$statesFlow = statesFlow;
      this.$enabled = enabled;
      this.$onAction = onAction;
      this.$onDismiss = onDismiss;
      this.$onSelect = onSelect;
      this.$onChange = onChange;
      this.$onRetry = onRetry;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) o;
            // OR-ing 1 sets bit 0, which Compose reads as a forced recompose; for example, a
            // captured 6 (binary 110) becomes 7 before updateChangedFlags normalises it.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            AccountStatesContentKt.AccountStatesContent(this.$states, this.$statesFlow, this.$enabled, this.$onAction, this.$onDismiss, this.$onSelect, this.$onChange, this.$onRetry, composer, changed, this.$$default);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) o;
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            AccountStatesContentKt.AccountStatesContent(this.$states, this.$statesFlow, this.$enabled, this.$onAction, this.$onDismiss, this.$onSelect, this.$onChange, this.$onRetry, composer, changed, this.$$default);
            return Unit.INSTANCE;
         }
      }
   }
}
