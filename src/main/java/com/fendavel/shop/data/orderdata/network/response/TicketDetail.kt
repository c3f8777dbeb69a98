/*
 * Holds a ticket holder's name, email and identity number, all nullable.
 */
package com.fendavel.shop.data.orderdata.network.response

data class TicketDetail(
    val name: String? = null,
    val email: String? = null,
    val identityNumber: String? = null,
)
