/*
 * Network form of the reorder reply, carrying only a nullable message.
 */
package com.fendavel.shop.data.orderdata.network.response

data class ReorderNetworkModel(
    val message: String? = null
)
