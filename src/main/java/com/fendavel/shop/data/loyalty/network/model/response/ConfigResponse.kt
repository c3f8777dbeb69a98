/*
 * Wraps a configuration value delivered as a single string, plus the shared error block shape.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class ConfigResponse(
    val data: String = "",
    val error: Error = Error()
) {
    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )
}
