/*
 * Outer envelope whose data defaults to an empty ModifierStockData, though the type still allows
 * null.
 */
package com.fendavel.shop.data.cart.network.response

data class ModifierStockResponse(
    val data: ModifierStockData? = ModifierStockData()
)
