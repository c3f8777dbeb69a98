/*
 * Driver details nested in DeliveryInfoData; all fields are nullable strings that default to null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class DriverData(
    val name: String? = null,
    val phone: String? = null,
    val plateNumber: String? = null,
    val note: String? = null,
    val deliveryProofUrl: String? = null
)
