package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics.events.ProductDetailEvent
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType

/**
 * A Success state is reported to Branch, and an ErrorEvent is copied into errorMessage. Any other
 * state does nothing.
 */
internal fun trackBranchEvents(
    activity: SearchProductActivity,
    editCartState: State<EditCartState>,
    errorMessage: MutableState<String>,
) {
    if (editCartState.value is EditCartState.Success) {
        val atcData = (editCartState.value as EditCartState.Success).atcData
        val isEnabled = (editCartState.value as EditCartState.Success).isEnabled
        val event = activity.searchScreenViewModel
        val screenName = activity.productViewModel.keywordSource.value ?: ""
        // With a blank or null keyword, no Branch event is sent.
        if (screenName.isNotBlank()) {
            // isEnabled true labels the event as a removal.
            val action = if (isEnabled) "Remove cart from category page" else "Add to cart from category page"
            var number = 0.0
            if (atcData.price?.isNotBlank() == true) {
                number = atcData.price!!.toDouble()
            }
            // The action text serves as both canonical identifier and title.
            val branchUniversalObject = BranchUniversalObject().apply {
                setCanonicalIdentifier(action)
                setTitle(action)
                setContentMetadata(ContentMetadata().apply {
                    price = number
                    quantity = atcData.quantity.toDouble()
                    productName = atcData.productName
                    sku = atcData.productId.toString()
                    currencyType = CurrencyType.IDR
                    addCustomMetadata(
                        "product_id",
                        atcData.productId.toString()
                    )
                    addCustomMetadata(
                        "google_analytics_client_id",
                        event.appPreference.googleAnalyticsClientId
                    )
                })
            }
            // The event name stays "ADD_TO_CART" even when the action is labelled as a removal.
            event.searchAnalytics.branchAnalyticsEngine.trackAddToCart(
                eventName = "ADD_TO_CART",
                action = action,
                selectedLocation = arrayListOf(branchUniversalObject),
                productDetailEvent = ProductDetailEvent(
                    atcData.productId.toString(),
                    atcData.stock.toString(),
                    atcData.price ?: "0",
                    atcData.productName ?: "",
                    event.appPreference.instanceId,
                    event.userSession.customerInfo?.isFraud
                        ?: false,
                    event.userSession.customerAddress?.locationId.toString(),
                    event.userSession.customerInfo?.customerId.toString(),
                    screenName,
                    event.userSession.customerInfo?.isNewBuyer
                        ?: false
                )
            )
        }
    }

    // A null error message becomes an empty string.
    if (editCartState.value is EditCartState.ErrorEvent) {
        errorMessage.value =
            (editCartState.value as? EditCartState.ErrorEvent)?.errorMessage ?: ""
    }
}
