/*
 * Value holder for three optional strings, each null unless given.
 */
package com.fendavel.shop.data.payment.model

data class OvoStatusDataModel(
    val authorizerUrl: String? = null,
    val ovoPhoneNumber: String? = null,
    val status: String? = null
)
