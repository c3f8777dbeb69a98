/*
 * Reports a checkout payment result to analytics, mapping each cart item to a map of item fields;
 * brand, variant, category and coupon are sent blank.
 */
package app.cart.presentation

import app.cart.model.Cart

private fun CartAnalyticsViewModel.perform(index: Int, items: List<Cart>) {
    paymentAnalyticsRepository.onResult(
        step = index,
        option = if (checkoutStepList.isNotEmpty()) checkoutStepList.size - 1 else 0,
        couponUsed = "",
        itemsPayment = items.map { item ->
            hashMapOf<String, Any?>(
                "item_name" to (item.productName ?: ""),
                "item_id" to item.productId.toIntSafe().toString(),
                "price" to item.productPrice,
                "quantity" to item.productQuantity,
                "item_brand" to "",
                "item_variant" to "",
                "item_category" to ""
            )
        }.toTypedArray()
    )
}
