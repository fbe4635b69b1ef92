/*
 * Deferred toggle handler for the TV show details screen. Each invoke reports a named metrics
 * event with no extra attributes, then dispatches the matching singleton action to the captured
 * view model and returns Unit.
 */
package com.galrovio.tmdb.ui.tv_show_details;

import com.galrovio.tmdb.ui.utils.YandexMetricaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TvShowDetailsToggleAction implements Function0<Unit> {
   // 0 toggles favorite, anything else toggles watchlist
   private final int kind;

   private final TvShowDetailsScreenViewModel viewModel;

   public TvShowDetailsToggleAction(TvShowDetailsScreenViewModel viewModel, int kind) {
      super();
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke() {
      Unit result;
      // Only kind 0 takes the favorite branch, while 1, 2 or -5 all reach the default branch and
      // toggle the watchlist. In both branches the event is reported before onAction runs.
      switch (this.kind) {
         case 0:
            YandexMetricaKt.reportMetricaEvent("TvShowDetailsScreen OnFavoriteChange", null);
            TvShowDetailsScreenAction.OnFavoriteChange favoriteChange = TvShowDetailsScreenAction.OnFavoriteChange.INSTANCE;
            this.viewModel.onAction(favoriteChange);
            result = Unit.INSTANCE;
            break;
         default:
            YandexMetricaKt.reportMetricaEvent("TvShowDetailsScreen OnWatchlistChange", null);
            TvShowDetailsScreenAction.OnWatchlistChange watchlistChange = TvShowDetailsScreenAction.OnWatchlistChange.INSTANCE;
            this.viewModel.onAction(watchlistChange);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
