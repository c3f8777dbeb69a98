/*
 * Handles the latest cart-edit result. An added event whose keyword source is non-blank is logged
 * to Branch as an ADD_TO_CART event carrying product metadata. An error event copies its message
 * into the caller's errorMessage state. A null state or any other event does nothing.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics.events.ProductDetailEvent
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType

internal fun trackBranchEvents(
    activity: SearchProductActivity,
    editCartState: State<AddToCartEvent?>,
    errorMessage: MutableState<String>,
) {
    // Only an AddedEvent reaches this branch; the state value is read and cast again for each
    // field.
    if (editCartState.value is AddToCartEvent.AddedEvent) {
        val atcData = (editCartState.value as AddToCartEvent.AddedEvent).atcDataModel
        val isEnabled = (editCartState.value as AddToCartEvent.AddedEvent).isEnabled
        val event = activity.searchScreenViewModel
        val screenName = activity.productViewModel.keywordSource.value ?: ""
        // A null or blank keyword source skips logging, so adds made without a keyword context
        // send no Branch event.
        if (screenName.isNotBlank()) {
            // isEnabled true labels the action as a removal and false as an add, but both are
            // logged under the same ADD_TO_CART name.
            val action = if (isEnabled) "Remove cart from category page" else "Add to cart from category page"
            var number = 0.0
            // A blank price is not parsed and stays 0.0; for example, "" gives 0.0 and "15000"
            // gives 15000.0.
            if (atcData.productPrice.isNotBlank()) {
                number = atcData.productPrice.toDouble()
            }
            val branchUniversalObject = BranchUniversalObject().apply {
                setCanonicalIdentifier(action)
                setTitle(action)
                setContentMetadata(ContentMetadata().apply {
                    price = number
                    quantity = atcData.productQuantity.toDouble()
                    productName = atcData.productName
                    sku = atcData.productId.toString()
                    currencyType = CurrencyType.IDR
                    addCustomMetadata(
                        "product_id",
                        atcData.productId.toString()
                    )
                    addCustomMetadata(
                        "google_analytics_client_id",
                        event.appPreference.getGoogleAnalyticsClientId()
                    )
                })
            }
            // The params repeat the product fields. An empty price is sent as "0", and missing
            // customer info gives false for both the fraud and new-buyer flags. A missing address
            // or customer turns the location and customer ids into the string "null", because
            // toString is called on a nullable value.
            event.searchAnalytics.branchAnalyticsEngine.logEvent(
                name = "ADD_TO_CART",
                description = action,
                buo = arrayListOf(branchUniversalObject),
                params = ProductDetailEvent(
                    atcData.productId.toString(),
                    atcData.productStock.toString(),
                    atcData.productPrice.ifEmpty { "0" },
                    atcData.productName,
                    event.appPreference.getInstanceId(),
                    event.userSession.getCustomerInfo()?.isFraud
                        ?: false,
                    event.userSession.getCustomerAddress()?.locationId.toString(),
                    event.userSession.getCustomerInfo()?.customerId.toString(),
                    screenName,
                    event.userSession.getCustomerInfo()?.isNewBuyer
                        ?: false
                )
            )
        }
    }

    // An error event replaces errorMessage with its message, or with an empty string when that
    // message is null.
    if (editCartState.value is AddToCartEvent.ErrorEvent) {
        errorMessage.value =
            (editCartState.value as? AddToCartEvent.ErrorEvent)?.errorMessage ?: ""
    }
}
