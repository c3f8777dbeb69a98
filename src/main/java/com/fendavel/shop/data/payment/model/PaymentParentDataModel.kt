/*
 * Carries a parent payment's id and status, both empty strings by default, with equality, hashing
 * and text that go by value.
 */
package com.fendavel.shop.data.payment.model

class PaymentParentDataModel(
    private val id: String = "",
    private val status: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentParentDataModel) return false
        if (id != other.id) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        // With the empty defaults the hash is 0, because the empty string hashes to 0; id "a" with
        // an empty status gives 31 * 97 + 0 = 3007.
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String = "PaymentParentDataModel(id=$id, status=$status)"
}
