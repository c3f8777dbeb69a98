/*
 * Holds one cart type's checked, closed and empty flags, with defaults.
 */
package com.fendavel.shop.data.cart.model

data class CartConfig(
    val type: String = "",
    val checked: Boolean = true,
    val closed: Boolean = false,
    val empty: Boolean = true,
)
