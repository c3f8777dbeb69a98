/*
 * Bundles a delivery's receiver address, instructions, driver, tracking link and arrival estimate,
 * and every field has a default.
 */
package com.fendavel.shop.data.orderdata.model

data class DeliveryInfo(
    val receiverAddress: ReceiverAddress = ReceiverAddress(),
    val shippingInstruction: String = "",
    val driver: Driver = Driver(),
    val trackingUrl: String = "",
    val arrivalEstimation: ArrivalEstimation = ArrivalEstimation()
)
