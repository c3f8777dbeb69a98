/*
 * Holds a product's id, name, image, price, stock and quantity, every one nullable.
 */
package com.fendavel.shop.data.cart.model

data class ChangeCartDataModel(
    val productId: Int?,
    val productImageUrl: String?,
    val productPrice: String?,
    val productStock: Int?,
    val productName: String?,
    val productQuantity: Int?
) {
    /**
     * The no-argument constructor sets all six fields to null, giving an empty instance.
     */
    constructor() :
            this(
                productId = null,
                productStock = null,
                productQuantity = null,
                productImageUrl = null,
                productPrice = null,
                productName = null,
            )
}
