/*
 * Carries a cart disclaimer's title, body lines, image URL and enabled flag; all default to empty
 * or off.
 */
package com.fendavel.shop.data.cart.model

data class CompensationDisclaimerDataModel(
    val title: String = "",
    val bodies: List<String> = emptyList(),
    val enabled: Boolean = false,
    val imageUrl: String = ""
)
