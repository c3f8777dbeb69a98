/*
 * Carries an e-wallet link result: authorizerUrl and status, both empty by default.
 */
package com.fendavel.shop.data.payment.model

data class XenditEWalletLinkDataModel(
    val authorizerUrl: String = "",
    val status: String = ""
)
