/*
 * One selectable option inside a modifier group, with its products, stock count and price change;
 * every field is nullable and has an empty default.
 */
package com.fendavel.shop.data.cart.network.response

data class ModifierVariant(
    val id: Int? = 0,
    val position: Int? = 0,
    val name: String? = "",
    val modifierType: String? = "",
    val changeType: String? = "",
    val product: VariantProduct? = VariantProduct(),
    val additionalProduct: VariantProduct? = VariantProduct(),
    val availabilityStock: Int? = 0,
    val priceChange: Int? = 0
)
