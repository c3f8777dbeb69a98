/*
 * Carries an error code, message and status, defaulting to zero and empty strings.
 */
package com.fendavel.shop.data.campaign.model

data class ErrorGwp(
    val code: Int = 0,
    val message: String = "",
    val status: String = ""
)
