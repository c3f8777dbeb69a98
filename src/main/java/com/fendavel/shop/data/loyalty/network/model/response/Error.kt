/*
 * Carries an error code, message and status flag, all with defaults.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class Error(
    val code: Int = 0,
    val message: String = "",
    val status: Boolean = false
)
