/*
 * Describes a delivery driver and a proof-of-delivery link, with every field defaulting to an
 * empty string.
 */
package com.fendavel.shop.data.orderdata.model

data class Driver(
    val name: String = "",
    val phone: String = "",
    val plateNumber: String = "",
    val note: String = "",
    val deliveryProofUrl: String = ""
)
