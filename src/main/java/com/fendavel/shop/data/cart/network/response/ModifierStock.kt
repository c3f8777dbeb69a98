/*
 * Describes one modifier group: its name, required flag, selection limit and the variants to pick
 * from.
 */
package com.fendavel.shop.data.cart.network.response

data class ModifierStock(
    val id: Int? = 0,
    val name: String? = "",
    val isRequired: Boolean? = false,
    val maxSelected: Int? = 0,
    val modifierVariants: List<ModifierVariant> = listOf()
)
