/*
 * One modifier variant with its type and price change; all fields default to null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class ModifierVariantsData(
    val id: Int? = null,
    val name: String? = null,
    val modifierType: String? = null,
    val priceChange: Double? = null
)
