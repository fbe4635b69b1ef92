/*
 * Replays HeaderContent with nine captured arguments, the current Composer, refreshed change flags
 * and the captured default mask. Unlike its sibling lambdas it has no variant and no switch, so
 * each invoke makes exactly this one call.
 */
package com.galrovio.tmdb.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galrovio.tmdb.models.domain.common.ContentRatings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class HeaderContentLambda implements Function2 {
   public final String $title;
   public final String $subtitle;
   public final String $tagline;
   public final PersistentList $genres;
   public final ContentRatings $contentRatings;
   /**
    * The boxed Integer, Double and Integer fields may hold null and are forwarded as they are, in
    * declaration order, which must match HeaderContent's parameter order.
    */
   public final Integer $voteCount;
   public final Double $releaseYear;
   public final Integer $voteAverage;
   public final String $imagePath;
   public final int $$changed;
   /**
    * Default mask from the original call, forwarded unchanged so that defaulted parameters stay
    * defaulted.
    */
   public final int $$default;

   public HeaderContentLambda(String title, String subtitle, String tagline, PersistentList genres, ContentRatings contentRatings, Integer voteCount, Double releaseYear, Integer voteAverage, String imagePath, int changed, int defaults) {
      this.$title = title;
      this.$subtitle = subtitle;
      this.$tagline = tagline;
      this.$genres = genres;
      this.$contentRatings = contentRatings;
      this.$voteCount = voteCount;
      this.$releaseYear = releaseYear;
      this.$voteAverage = voteAverage;
      this.$imagePath = imagePath;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // OR-ing 1 forces the restart; a captured mask of 8 becomes 9 before updateChangedFlags
      // runs.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      HeaderContentKt.HeaderContent(this.$title, this.$subtitle, this.$tagline, this.$genres, this.$contentRatings, this.$voteCount, this.$releaseYear, this.$voteAverage, this.$imagePath, composer, changed, this.$$default);
      return Unit.INSTANCE;
   }
}
