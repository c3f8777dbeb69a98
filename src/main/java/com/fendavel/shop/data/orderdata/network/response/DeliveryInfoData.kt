/*
 * Delivery details for an order; every field defaults to null, so each one must be null-checked
 * before use.
 */
package com.fendavel.shop.data.orderdata.network.response

data class DeliveryInfoData(
    val receiverAddress: ReceiverAddressData? = null,
    val shippingInstruction: String? = null,
    val driver: DriverData? = null,
    val liveTrackingUrl: String? = null,
    val arrivalEstimation: ArrivalEstimation? = null,
)
