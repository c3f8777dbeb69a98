/*
 * Describes one product variant with stock fields, and every field here is nullable.
 */
package com.fendavel.shop.data.cart.network.response

data class VariantProduct(
    val productId: Int? = 0,
    val productName: String? = "",
    val productSku: String? = "",
    val systemStock: Int? = 0,
    val stockChange: Int? = 0
)
