package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that captures enabled and makes a mutable state holding it on every invoke.
 */
public final class EnabledStateLambda implements Function0 {
   public final boolean $enabled;

   public EnabledStateLambda(boolean enabled) {
      this.$enabled = enabled;
   }

   @Override
   public final Object invoke() {
      return SnapshotStateKt.mutableStateOf(this.$enabled, SnapshotStateKt.structuralEqualityPolicy());
   }
}
