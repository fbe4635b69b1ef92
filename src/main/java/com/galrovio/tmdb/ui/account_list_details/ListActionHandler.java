/*
 * Runs one of two destructive list actions on AccountListDetailsScreenViewModel when invoked as a
 * no-argument Kotlin lambda. Kind 0 clears the list, and any other kind deletes it.
 */
package com.galrovio.tmdb.ui.account_list_details;

import com.galrovio.tmdb.ui.utils.YandexMetricaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListActionHandler implements Function0 {
    public final int kind;
    public final AccountListDetailsScreenViewModel viewModel;

    public ListActionHandler(AccountListDetailsScreenViewModel accountListDetailsScreenViewModel, int kind) {
        this.kind = kind;
        this.viewModel = accountListDetailsScreenViewModel;
    }

    @Override
    public final Object invoke() {
        // Each branch reports its analytics event before dispatching, so the event is recorded
        // even if onAction throws.
        switch (this.kind) {
            case 0:
                YandexMetricaKt.reportMetricaEvent("AccountListDetailsScreen OnClearList", null);
                this.viewModel.onAction(AccountListDetailsScreenAction.ClearList.INSTANCE);
                return Unit.INSTANCE;
            default:
                YandexMetricaKt.reportMetricaEvent("AccountListDetailsScreen OnRemoveList", null);
                this.viewModel.onAction(AccountListDetailsScreenAction.DeleteList.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
