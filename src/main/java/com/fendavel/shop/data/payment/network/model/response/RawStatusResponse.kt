/*
 * Wraps a single status flag that defaults to false.
 */
package com.fendavel.shop.data.payment.network.model.response

data class RawStatusResponse(
    val status: Boolean = false
)
