/*
 * Carries a refresh reply: a nullable token, empty by default, and a fraud-check flag.
 */
package com.fendavel.shop.data.auth.login.network.response

data class RefreshTokenResponse(
        val token: String? = "",
        val checkFraud: Boolean = false
)
