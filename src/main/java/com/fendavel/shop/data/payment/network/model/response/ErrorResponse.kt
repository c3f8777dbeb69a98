/*
 * Holds an API error's code, message and status, each private and null by default, so they can be
 * seen only through toString, equals and hashCode.
 */
package com.fendavel.shop.data.payment.network.model.response

/**
 * Api Error Response
 */
class ErrorResponse {
    private val code: Int? = null

    private val message: String? = null

    private val status: Boolean? = null

    override fun toString(): String {
        return "ErrorResponse(code=$code, message=$message, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as Error but hashes them in the order code, message, status; code 2
        // with the others null gives 2 * 31 * 31 = 1922.
        var result = code ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }
}
