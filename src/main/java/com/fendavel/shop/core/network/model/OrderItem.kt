/*
 * Holds one ordered product: its id, its quantity, its price kept as a string, and its name. All
 * four are nullable and exposed through getters, and equality and hashing use all four.
 */
package com.fendavel.shop.core.network.model

class OrderItem(
    private val productId: Int?,
    private val productQuantity: Int?,
    private val productPrice: String?,
    private val productName: String?
) {
    /**
     * The default form gives id and quantity 0 and empty strings rather than nulls.
     */
    constructor() : this(0, 0, "", "")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderItem) return false

        if (productId != other.productId) return false
        if (productQuantity != other.productQuantity) return false
        if (productPrice != other.productPrice) return false
        if (productName != other.productName) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: id 3, quantity 2 and null strings give 3, then 95, then 2945, then 91295.
        var result = productId ?: 0
        result = 31 * result + (productQuantity ?: 0)
        result = 31 * result + (productPrice?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        return result
    }

    fun getProductId(): Int? = productId

    fun getProductName(): String? = productName

    fun getProductPrice():String? = productPrice

    fun getProductQuantity():Int? = productQuantity

    override fun toString(): String =
        "OrderItem(productId=$productId, productQuantity=$productQuantity, productPrice=$productPrice, productName=$productName)"
}
