/*
 * Describes one price line of a cart, with its quantity, its price and its discount, each kept
 * both as a number and as formatted text.
 */
package com.fendavel.shop.data.cart.model

/**
 * Every field is nullable with a non-null default, so a value left out gets the default, while an
 * explicit null stays null.
 */
data class PriceComponent(
    val componentTitle: String? = "",
    val componentType: String? = "",
    val discountPercentage: Int? = 0,
    val discountPercentageFmt: String? = "",
    val discountPrice: Int? = 0,
    val discountPriceFmt: String? = "",
    val price: Int? = 0,
    val priceFmt: String? = "",
    val quantity: Int? = 0
)
