/*
 * Holds one order line item together with optional special-offer details. Every field is nullable
 * and defaults to null, so an instance can be built from partial data and callers must handle any
 * missing value.
 */
package com.fendavel.shop.data.orderdata.model

/**
 * Prices, quantities and the quota label are stored as strings while ids and the coin count are
 * Int, so any arithmetic on prices or quantities needs parsing first.
 */
data class OrderLineItemsSpecialDataModel(
    val orderItemIsSpecial: Boolean? = null,
    val orderItemLabel: String? = null,
    val orderItemPriceFmt: String? = null,
    val orderItemProductCoin: Int? = null,
    val orderItemProductDiscountDailyQuotaLabel: String? = null,
    val orderItemProductDiscountPrice: String? = null,
    val orderItemProductDiscountQuantity: String? = null,
    val orderItemProductId: Int? = null,
    val orderItemProductImage: String? = null,
    val orderItemProductInventoryDiscountId: Int? = null,
    val orderItemProductName: String? = null,
    val orderItemProductNonDiscountQuantity: String? = null,
    val orderItemProductPrice: String? = null,
    val orderItemProductQuantity: String? = null,
    val orderLineItemId: Int? = null,
    val productModifier: String? = null,
    val specialType: String? = null,
    val ticketDetail: String? = null,
)
