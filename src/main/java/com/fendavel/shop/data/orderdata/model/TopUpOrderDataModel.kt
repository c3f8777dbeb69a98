/*
 * Describes one top-up order: its id, invoice and note, and its status, financial status and type
 * as strings.
 */
package com.fendavel.shop.data.orderdata.model

data class TopUpOrderDataModel(
    val id: Int = 0,

    val status: String = "",

    val invoice: String = "",

    val note: String = "",

    val financialStatus: String = "",

    val orderType: String = ""
)
