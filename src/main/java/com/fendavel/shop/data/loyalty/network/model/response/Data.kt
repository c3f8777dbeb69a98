/*
 * Wraps a single message string, which defaults to empty.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class Data(
    val message: String = ""
)
