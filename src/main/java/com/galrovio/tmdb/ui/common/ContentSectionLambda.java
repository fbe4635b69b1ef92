/*
 * Replays one of six single-String composables, chosen by variant, passing the captured string,
 * the current Composer and refreshed change flags. Each instance keeps one string and one change
 * mask, and none of these targets takes a default mask. The Composer cast happens before the
 * switch, so a first argument that is not a Composer fails with ClassCastException on every
 * branch. The second argument is never read.
 */
package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galrovio.tmdb.ui.main.content.MainScreenTrendingContentKt;
import com.galrovio.tmdb.ui.main.home.HomeScreenKt;
import com.galrovio.tmdb.ui.tv_show_details.content.TvShowDetailsAboutContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSectionLambda implements Function2 {
   // Selects which composable this instance restarts
   public final int variant;
   /**
    * Passed as the only data argument to whichever composable variant picks, including
    * DetailsBackdropImage.
    */
   public final String $title;
   public final int $$changed;

   public ContentSectionLambda(String title, int changed, int variant) {
      this.variant = variant;
      this.$title = title;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      switch (this.variant) {
         case 0: {
            // Setting bit 0 forces the replayed call to recompose; for example, captured flags 4
            // become 5 before normalising.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            AboutContentKt.AboutTitle(this.$title, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            AboutContentKt.AboutText(this.$title, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            DetailsBackdropImageKt.DetailsBackdropImage(this.$title, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            MainScreenTrendingContentKt.TrendingTitle(this.$title, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            HomeScreenKt.HomeSectionTitle(this.$title, composer, changed);
            return Unit.INSTANCE;
         }
         case 5: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            TvShowDetailsAboutContentKt.TvShowAboutText(this.$title, composer, changed);
            return Unit.INSTANCE;
         }
         // Any variant outside 0 to 5 lands here and renders TvShowAboutText, the same as variant
         // 5, instead of failing.
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            TvShowDetailsAboutContentKt.TvShowAboutText(this.$title, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
