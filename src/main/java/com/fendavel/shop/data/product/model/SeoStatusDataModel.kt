/*
 * Pairs an id with a name. Neither field can be null, and both have defaults.
 */
package com.fendavel.shop.data.product.model

data class SeoStatusDataModel(
    val id: Int = 0,
    val name: String = ""
)
