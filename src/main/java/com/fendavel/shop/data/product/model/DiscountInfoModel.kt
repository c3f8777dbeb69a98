/*
 * Holds three display strings, each empty by default, so it can be built without arguments.
 */
package com.fendavel.shop.data.product.model

data class DiscountInfoModel(
    val label: String = "",
    val discount: String = "",
    val price: String = ""
)
