package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that captures enabled and passes it to SnapshotStateKt.g on every invoke.
 */
public final class EnabledStateLambda implements Function0 {
   public final boolean $enabled;

   public EnabledStateLambda(boolean enabled) {
      this.$enabled = enabled;
   }

   @Override
   public final Object invoke() {
      return SnapshotStateKt.g(this.$enabled);
   }
}
