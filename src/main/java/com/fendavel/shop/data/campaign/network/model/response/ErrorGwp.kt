/*
 * Error model whose fields are non-null and whose status is text rather than boolean.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class ErrorGwp(
    val code: Int = 0,
    val message: String = "",
    val status: String = ""
)
