/*
 * Callable that reports each recommendation product card once per seen-id set, with the keyword
 * source and tab title; it differs from the plain tracker only in passing true as the last
 * argument.
 */
package com.fendavel.shop.feature.search.view.presentation

import mapper.toProductDataModel

import androidx.compose.runtime.MutableState
import app.discount3.ProductUiModel
import app.util.ArrayUtils

class ProductRecommendationTrackerTop(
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
                    true
                )
                // Marking after the report means that if the report throws, the id stays unseen
                // and the card is retried on the next view.
                seenProductIds.value.add(product.productId)
            }
        }
    }
}
