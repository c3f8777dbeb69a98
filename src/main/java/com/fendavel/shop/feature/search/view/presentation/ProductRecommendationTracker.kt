/*
 * Callable that sends one view-item-list analytics event per unseen recommendation product,
 * carrying the keyword source and the tab title in the list name. Seen ids live in a shared
 * mutable set that is changed in place.
 */
package com.fendavel.shop.feature.search.view.presentation

import mapper.toProductDataModel

import androidx.compose.runtime.MutableState
import app.discount3.ProductUiModel
import app.util.ArrayUtils

class ProductRecommendationTracker(
    private val activity: SearchProductActivity,
    private val seenProductIds: MutableState<MutableSet<Int>>,
) : (ProductUiModel, String) -> Unit {

    override fun invoke(product: ProductUiModel, tabTitle: String) {
        if (product.productId !in seenProductIds.value) {
            with(activity) {
                searchScreenViewModel.viewItemList(
                    productViewModel.keywordSource.value,
                    product.toProductDataModel(),
                    "view product card - recommendation",
                    "/search page - product list - recommendation ${tabTitle}",
                    false
                )
                // The id is marked only after the report, so clearing the set lets the card be
                // reported again.
                seenProductIds.value.add(product.productId)
            }
        }
    }
}
