/*
 * Pairs a list of names with the isExclude flag, defaulting to empty and false.
 */
package com.fendavel.shop.data.cart.network.response

data class VoucherRules(
    val names: List<String> = emptyList(),
    val isExclude: Boolean = false
)
