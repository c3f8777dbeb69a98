/*
 * Wraps the list of modifier groups, which defaults to empty rather than null.
 */
package com.fendavel.shop.data.cart.network.response

data class ModifierStockData(
    val modifiers: List<ModifierStock> = listOf()
)
