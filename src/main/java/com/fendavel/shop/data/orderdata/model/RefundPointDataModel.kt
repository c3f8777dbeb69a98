/*
 * Holds a customer's balance, raw and formatted, with a title and a visibility flag.
 */
package com.fendavel.shop.data.orderdata.model

data class RefundPointDataModel(
    val balance: Int = 0,

    val balanceFmt: String = "",

    val customerId: Int = 0,

    val title: String = "",

    val visible: Boolean = false,
)
