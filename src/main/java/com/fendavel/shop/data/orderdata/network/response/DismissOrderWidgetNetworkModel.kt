/*
 * Holds one optional private message, visible outside only through toString.
 */
package com.fendavel.shop.data.orderdata.network.response

data class DismissOrderWidgetNetworkModel(
    private val message: String? = null
)
