package com.fendavel.shop.core.network.response

data class BaseError(
    val message: String = "",
    val code: Int = 0,
    val status: Boolean = false
) {
    // Hash and text use the order status, message, code
    override fun hashCode(): Int =
        ((if (status) 1 else 0) * 31 + message.hashCode()) * 31 + code

    /**
     * Lists status first, unlike constructor order, matching the hash order above.
     */
    override fun toString(): String =
        "BaseError(status=$status, message=$message, code=$code)"
}
