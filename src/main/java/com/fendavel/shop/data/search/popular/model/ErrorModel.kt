/*
 * Error part of a popular-search response; all fields are private, so only the generated equals
 * and the overrides below expose them.
 */
package com.fendavel.shop.data.search.popular.model

data class ErrorModel(
    private val message: String = "",
    private val code: Int = 0,
    private val status: Boolean = false
) {
    // Hashes and prints code first
    override fun hashCode(): Int {
        var result = code
        result = result * 31 + message.hashCode()
        return result * 31 + (if (status) 1 else 0)
    }

    override fun toString(): String = "ErrorModel(code=$code, message=$message, status=$status)"
}
