/*
 * Holds a receiver's address label, place name, detail and description.
 */
package com.fendavel.shop.data.orderdata.network.response

data class ReceiverAddressData(
    val label: String? = null,
    val placeName: String? = null,
    val detail: String? = null,
    val description: String? = null
)
