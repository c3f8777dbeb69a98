/*
 * Represents an error with an optional code, status flag and message, all private and null by
 * default, so its contents show only through toString, equals and hashCode.
 */
package com.fendavel.shop.data.payment.network.model.response

class Error {
    private val code: Int? = null
    private val status: Boolean? = null
    private val message: String? = null

    override fun toString(): String {
        return "Error(code=$code, status=$status, message=$message)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false
        if (code != other.code) return false
        if (status != other.status) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // The code value itself seeds the hash, which equals Int.hashCode; code 2 with the rest
        // null gives 2 * 31 * 31 = 1922.
        var result = code ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }
}
