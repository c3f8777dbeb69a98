/*
 * Holds a receiver's address as label, place name, detail and description strings.
 */
package com.fendavel.shop.data.orderdata.model

data class ReceiverAddress(
    val label: String = "",
    val placeName: String = "",
    val detail: String = "",
    val description: String = ""
)
