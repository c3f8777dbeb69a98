/*
 * Holds a numeric balance with its formatted text, customer id, title and a visibility flag that
 * defaults to false.
 */
package com.fendavel.shop.data.payment.network.model.response

data class AstroBalanceResponse(
    val balance: Int = 0,
    val balanceFmt: String,
    val customerId: Int = 0,
    val title: String,
    val visible: Boolean = false
)
