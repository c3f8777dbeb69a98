/*
 * Response carrying one integer virtualHub value plus its own nested error block; every field has
 * a default, so an empty instance is valid.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class VirtualHubResponse(
    val `data`: Data = Data(),
    val error: Error = Error()
) {
    data class Data(
        val virtualHub: Int = 0
    )

    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )
}
