package com.fendavel.shop.feature.search.view.presentation

import app.search.BottomSheetState as FilterSheetState

public class ShowDialogLambda(
    private val activity: com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
) : () -> Unit {

    public override fun invoke() {
        // Publishes a visible filter sheet state so the sheet is shown.
        activity.productViewModel.emptyState.value = FilterSheetState(true)
    }
}
