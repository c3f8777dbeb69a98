package com.fendavel.shop.feature.search.view.presentation

import mapper.toProductDataModel

import androidx.compose.runtime.MutableState
import app.discount3.ProductUiModel

class TrackProductViewLambda(
    private val activity: SearchProductActivity,
    private val seenProductIds: MutableState<MutableSet<Int>>
) : (ProductUiModel) -> Unit { // kotlin.jvm.functions.Function1

    override operator fun invoke(product: ProductUiModel) {
        val productId = product.productId
        // Track each product card only once
        if (!seenProductIds.value.contains(productId)) {
            // The cast throws if keywordSource holds a non-String value; tracking waits while it is null.
            val keyword = activity.productViewModel.keywordSource.value as String? ?: return
            activity.searchScreenViewModel.viewItemList(
                keyword,
                product.toProductDataModel(),
                "view product card",
                "/search page - product list",
                false
            )
            // The id is recorded only after tracking, so an exception while tracking lets the card
            // be tracked again.
            seenProductIds.value.add(productId)
        }
    }
}
