/*
 * Sends a view_item_list analytics event for a product shown on the search page, at most once for
 * each product held in selectedProducts. The product model is converted to a data model and turned
 * into item params. It is labelled as a recommendation card or a variant view, depending on
 * whether a recommendation title is given. Afterwards the product is added to selectedProducts, so
 * later calls for an equal product skip the event.
 */
package com.fendavel.shop.feature.search.view.presentation

import analytics.CommonPropertyModel
import mapper.toProductDataModel
import app.search.SearchAnalyticsViewModel2
import app.discount3.ProductUiModel

class TrackViewItemList(
    private val activity: SearchProductActivity
) : (String, ProductUiModel, String) -> Unit {
    override fun invoke(
        variantName: String,
        variantModel: ProductUiModel,
        atcRecomTitle: String
    ) {
        val event = activity.trackingViewModel

        // The keyword may be null; it is used as the event label unchanged.
        val keyword = activity.productViewModel.keywordSource.value

        val product = variantModel.toProductDataModel()

        // Each product is reported only once
        if (!event.selectedProducts.value.contains(product)) {
            val item = SearchAnalyticsViewModel2.buildItemParams(
                index = product.index,
                isQuantityFlow = false,
                model = product,
                variantName = variantName
            )

            val listType = if (atcRecomTitle.isNotBlank()) {
                "view product card - recommendation"
            } else {
                "view product variant"
            }

            // A non-blank title is appended to the list name; for example, "Popular" gives
            // "/search page - product list - recommendation Popular".
            val searchPageProp = if (atcRecomTitle.isNotBlank()) {
                "/search page - product list - recommendation $atcRecomTitle"
            } else {
                "/search page - product list"
            }

            // A user id that is not numeric becomes a null userId.
            event.searchAnalytics.viewItemList(
                trackingContext = CommonPropertyModel(
                    event = "view_item_list",
                    eventCategory = "search page",
                    eventAction = listType,
                    eventLabel = keyword,
                    locationId = event.customerId,
                    screenName = "search page",
                    userId = event.userSession.getUserId().toIntOrNull()
                ),
                itemList = searchPageProp,
                items = arrayOf(item)
            )

            // A new LinkedHashSet is assigned instead of adding to the current one, so the state
            // receives a fresh value and keeps insertion order.
            event.selectedProducts.value =
                LinkedHashSet(event.selectedProducts.value).apply {
                    add(product)
                }
        }
    }
}
