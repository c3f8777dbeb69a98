/*
 * Wraps the customer's point total, which is 0 unless set.
 */
package com.fendavel.shop.data.customer.network.model.response

data class TotalPointResponse(
    var totalPoint: Int = 0
)
