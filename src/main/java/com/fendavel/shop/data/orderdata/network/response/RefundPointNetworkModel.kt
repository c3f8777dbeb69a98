/*
 * Point balance block that defaults to zero, empty strings and not visible when built without
 * arguments.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RefundPointNetworkModel(
    val balance: Int = 0,
    val balanceFmt: String = "",
    val customerId: Int = 0,
    val title: String = "",
    val visible: Boolean = false
)
