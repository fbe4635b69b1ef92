/*
 * Turns a Kotlin one-argument callback into a TV shows screen expand action. invoke unboxes the
 * new expand state, reports a section-specific event through YandexMetricaKt.reportMetricaEvent,
 * then passes an OnSectionExpandClick carrying that state and the section's TvShowsScreenType to
 * the view model's onAction. Both fields are final and set once in the constructor, so each
 * instance serves one section.
 */
package com.galrovio.tmdb.ui.main.tv_shows;

import com.galrovio.tmdb.ui.tv_shows_list.TvShowsScreenType;
import com.galrovio.tmdb.ui.utils.YandexMetricaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Handles the expand toggle of one TV shows section, selected by sectionId.
public final class TvShowsScreenExpandHandler implements Function1<Object, Unit> {
    /**
     * Maps 0 to POPULAR, 1 to AIRING_TODAY, 2 to ON_THE_AIR; any other value, negative ones
     * included, falls to TOP_RATED.
     */
    public final int sectionId;
    public final TvShowsScreenViewModel viewModel;

    public TvShowsScreenExpandHandler(TvShowsScreenViewModel tvShowsScreenViewModel, int i) {
        this.sectionId = i;
        this.viewModel = tvShowsScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        int i = this.sectionId;
        // A non-Boolean argument throws ClassCastException and null throws NullPointerException
        // here, before any event is reported.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                YandexMetricaKt.reportMetricaEvent("TvShowsScreen Popular OnExpandClick", null);
                this.viewModel.onAction(new TvShowsScreenAction.OnSectionExpandClick(TvShowsScreenType.POPULAR, booleanValue));
                return Unit.INSTANCE;
            case 1:
                YandexMetricaKt.reportMetricaEvent("TvShowsScreen AiringToday OnExpandClick", null);
                this.viewModel.onAction(new TvShowsScreenAction.OnSectionExpandClick(TvShowsScreenType.AIRING_TODAY, booleanValue));
                return Unit.INSTANCE;
            case 2:
                YandexMetricaKt.reportMetricaEvent("TvShowsScreen OnTv OnExpandClick", null);
                this.viewModel.onAction(new TvShowsScreenAction.OnSectionExpandClick(TvShowsScreenType.ON_THE_AIR, booleanValue));
                return Unit.INSTANCE;
            default:
                YandexMetricaKt.reportMetricaEvent("TvShowsScreen TopRated OnExpandClick", null);
                this.viewModel.onAction(new TvShowsScreenAction.OnSectionExpandClick(TvShowsScreenType.TOP_RATED, booleanValue));
                return Unit.INSTANCE;
        }
    }
}
