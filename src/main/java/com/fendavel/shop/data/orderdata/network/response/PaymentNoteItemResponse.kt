/*
 * Note text with a list of colour strings, both defaulting to empty.
 */
package com.fendavel.shop.data.orderdata.network.response

data class PaymentNoteItemResponse(
    val color: List<String> = emptyList(),
    val text: String = ""
)
