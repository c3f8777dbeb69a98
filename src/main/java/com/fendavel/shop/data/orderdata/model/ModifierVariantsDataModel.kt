/*
 * Holds one modifier variant and the price change it adds; all fields default empty.
 */
package com.fendavel.shop.data.orderdata.model

data class ModifierVariantsDataModel(
    val id: Int = 0,
    val name: String = "",
    val modifierType: String = "",
    val priceChange: Double = 0.0
)
