/*
 * Carries the inputs for validating a voucher code, with value equality over all ten fields.
 * equals and hashCode visit the fields in the same alphabetical order, and each null adds 0 to the
 * hash. Any new field has to go into equals, hashCode and toString together, so that equal
 * requests keep hashing alike.
 */
package com.fendavel.shop.data.promo.network.request

class ValidateVoucherRequest {
    private var availableVouchers: List<Int>? = null
    private var inputCode: String? = null
    private var locationHubId: Int = 0
    private var minimumDuration: Int = 0
    private var orderType: Int = 0
    private var paymentChannelCode: String? = null
    private var paymentChannelId: Int = 0
    private var selectedVouchers: List<Int>? = null
    private var source: String? = null
    private var timingId: String? = null

    override fun hashCode(): Int {
        // The voucher id lists hash by content and order, so [1, 2] and [2, 1] give different
        // results. A null list hashes to 0, while an empty list hashes to 1.
        var result = availableVouchers?.hashCode() ?: 0
        result = 31 * result + (inputCode?.hashCode() ?: 0)
        result = 31 * result + (locationHubId)
        result = 31 * result + minimumDuration
        result = 31 * result + (orderType)
        result = 31 * result + (paymentChannelCode?.hashCode() ?: 0)
        result = 31 * result + (paymentChannelId)
        result = 31 * result + (selectedVouchers?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (timingId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValidateVoucherRequest(" +
            "availableVouchers=$availableVouchers, " +
            "inputCode=$inputCode, " +
            "locationHubId=$locationHubId, " +
            "minimumDuration=$minimumDuration, " +
            "orderType=$orderType, " +
            "paymentChannelCode=$paymentChannelCode, " +
            "paymentChannelId=$paymentChannelId, " +
            "selectedVouchers=$selectedVouchers, " +
            "source=$source, " +
            "timingId=$timingId" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateVoucherRequest) return false

        // List equality is checked element by element, and a null list never equals an empty one.
        if (availableVouchers != other.availableVouchers) return false
        if (inputCode != other.inputCode) return false
        if (locationHubId != other.locationHubId) return false
        if (minimumDuration != other.minimumDuration) return false
        // orderType is a plain Int, so this compares numbers only.
        if (orderType != other.orderType) return false
        if (paymentChannelCode != other.paymentChannelCode) return false
        if (paymentChannelId != other.paymentChannelId) return false
        if (selectedVouchers != other.selectedVouchers) return false
        if (source != other.source) return false
        if (timingId != other.timingId) return false

        return true
    }
}
