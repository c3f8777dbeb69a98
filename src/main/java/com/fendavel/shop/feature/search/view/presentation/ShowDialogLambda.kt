package com.fendavel.shop.feature.search.view.presentation

import searchlist.BottomSheetState

public class ShowDialogLambda(
    private val activity: com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
) : () -> Unit {

    public override fun invoke() {
        // Publishes a visible BottomSheetState so the sheet is shown.
        activity.productViewModel.mutableEmptyState.value = BottomSheetState(true)
    }
}
