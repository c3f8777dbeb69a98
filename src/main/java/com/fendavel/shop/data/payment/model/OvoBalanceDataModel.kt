/*
 * Value holder for eight optional strings, all null by default, with data-class equality and copy.
 */
package com.fendavel.shop.data.payment.model

data class OvoBalanceDataModel(
    val accountType: String? = null,
    val balance: String? = null,
    val currency: String? = null,
    val id: String? = null,
    val channelCode: String? = null,
    val type: String? = null,
    val ovoPhoneNumber: String? = null,
    val status: String? = null
)
