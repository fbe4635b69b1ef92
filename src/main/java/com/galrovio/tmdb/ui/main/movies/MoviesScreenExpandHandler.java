/*
 * Turns a Kotlin one-argument callback into a movies screen expand action. invoke unboxes the new
 * expand state, reports a section-specific event through YandexMetricaKt.reportMetricaEvent, then
 * passes an OnSectionExpandClick carrying that state and the section's MoviesScreenType to the
 * view model's onAction. Both fields are final and set once in the constructor, so each instance
 * serves one section.
 */
package com.galrovio.tmdb.ui.main.movies;

import com.galrovio.tmdb.ui.movies_list.MoviesScreenType;
import com.galrovio.tmdb.ui.utils.YandexMetricaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Handles the expand toggle of one movies section, selected by sectionId.
public final class MoviesScreenExpandHandler implements Function1<Object, Unit> {
    /**
     * Maps 0 to POPULAR, 1 to NOW_PLAYING, 2 to UPCOMING; any other value, negative ones included,
     * falls to TOP_RATED.
     */
    public final int sectionId;
    public final MoviesScreenViewModel viewModel;

    public MoviesScreenExpandHandler(MoviesScreenViewModel moviesScreenViewModel, int i) {
        this.sectionId = i;
        this.viewModel = moviesScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        int i = this.sectionId;
        // A non-Boolean argument throws ClassCastException and null throws NullPointerException
        // here, before any event is reported.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                YandexMetricaKt.reportMetricaEvent("MoviesScreen Popular OnExpandClick", null);
                this.viewModel.onAction(new MoviesScreenAction.OnSectionExpandClick(MoviesScreenType.POPULAR, booleanValue));
                return Unit.INSTANCE;
            case 1:
                YandexMetricaKt.reportMetricaEvent("MoviesScreen NowPlaying OnExpandClick", null);
                this.viewModel.onAction(new MoviesScreenAction.OnSectionExpandClick(MoviesScreenType.NOW_PLAYING, booleanValue));
                return Unit.INSTANCE;
            case 2:
                YandexMetricaKt.reportMetricaEvent("MoviesScreen Upcoming OnExpandClick", null);
                this.viewModel.onAction(new MoviesScreenAction.OnSectionExpandClick(MoviesScreenType.UPCOMING, booleanValue));
                return Unit.INSTANCE;
            default:
                YandexMetricaKt.reportMetricaEvent("MoviesScreen TopRated OnExpandClick", null);
                this.viewModel.onAction(new MoviesScreenAction.OnSectionExpandClick(MoviesScreenType.TOP_RATED, booleanValue));
                return Unit.INSTANCE;
        }
    }
}
