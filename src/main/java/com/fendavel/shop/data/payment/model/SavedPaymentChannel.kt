/*
 * Couples a payment channel's data with its linked data into one saved entry; both parts are
 * public and together decide equality, hashing and text.
 */
package com.fendavel.shop.data.payment.model

class SavedPaymentChannel(
    val paymentChannelData: PaymentChannelDataModel = PaymentChannelDataModel(),
    val linkedData: LinkedPaymentData = LinkedPaymentData()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedPaymentChannel) return false
        // Equality delegates to the equals of the two part types, so it is value-based only as far
        // as those types are.
        if (paymentChannelData != other.paymentChannelData) return false
        return linkedData == other.linkedData
    }

    override fun hashCode(): Int {
        var result = paymentChannelData.hashCode()
        result = 31 * result + linkedData.hashCode()
        return result
    }

    override fun toString(): String = "SavedPaymentChannel(paymentChannelData=$paymentChannelData, linkedData=$linkedData)"
}
