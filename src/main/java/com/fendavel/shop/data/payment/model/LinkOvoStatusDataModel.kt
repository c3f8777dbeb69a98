/*
 * Carries an OVO link status and authorizer URL, both null unless set.
 */
package com.fendavel.shop.data.payment.model

data class LinkOvoStatusDataModel(
    val authorizerUrl: String? = null,
    val status: String? = null
)
