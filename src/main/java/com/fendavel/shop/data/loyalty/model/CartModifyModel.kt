/*
 * Cart change request with hand-written value equality, so two instances with the same four values
 * compare equal and can stand in for each other as set members or map keys.
 */
package com.fendavel.shop.data.loyalty.model

// equals, hashCode and toString follow the field order (isUpdate first), not the constructor's order.
class CartModifyModel(
    val productId: Int,
    val productQuantity: Int,
    val productLocationId: Int,
    val isUpdate: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartModifyModel) return false
        if (isUpdate != other.isUpdate) return false
        if (productId != other.productId) return false
        if (productQuantity != other.productQuantity) return false
        return productLocationId == other.productLocationId
    }

    override fun hashCode(): Int {
        val updateHash = if (isUpdate) 1 else 0
        // Example: isUpdate=true, productId=2, productQuantity=3, productLocationId=4 gives
        // ((1*31+2)*31+3)*31+4 = 31810; large ids wrap silently in Int arithmetic.
        return ((updateHash * 31 + productId) * 31 + productQuantity) * 31 + productLocationId
    }

    override fun toString(): String =
        "CartModifyModel(isUpdate=$isUpdate, productId=$productId, productQuantity=$productQuantity, productLocationId=$productLocationId)"
}
