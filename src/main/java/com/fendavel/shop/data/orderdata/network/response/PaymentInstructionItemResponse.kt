/*
 * Instruction entry whose title and content are non-null but can be reassigned.
 */
package com.fendavel.shop.data.orderdata.network.response

data class PaymentInstructionItemResponse(
    var title: String,
    var content: String,
)
