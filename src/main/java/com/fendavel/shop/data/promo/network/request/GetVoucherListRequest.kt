/*
 * Holds the query parameters for fetching a voucher list and gives them value semantics. Two
 * requests are equal exactly when all six fields match, and hashCode folds the same six fields, so
 * equal requests hash alike. toString prints every field, with nulls shown as "null".
 */
package com.fendavel.shop.data.promo.network.request

class GetVoucherListRequest {
    private var isSuper: Boolean = false
    private var locationId: Int = 0
    private var minimumDuration: Int = 0
    private var paymentChannelCode: String? = null
    private var paymentChannelId: Int = 0
    private var removePromo: Boolean = false

    override fun hashCode(): Int {
        // Booleans hash as 1231 or 1237, as java.lang.Boolean does. The multiply-by-31 chain wraps
        // on Int overflow, so a default instance hashes to 1054522656.
        var result = if (isSuper) 1231 else 1237
        result = 31 * result + locationId
        result = 31 * result + minimumDuration
        // A null paymentChannelCode adds 0.
        result = 31 * result + (paymentChannelCode?.hashCode() ?: 0)
        result = 31 * result + (paymentChannelId)
        result = 31 * result + if (removePromo) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "GetVoucherListRequest(" +
            "isSuper=$isSuper, " +
            "locationId=$locationId, " +
            "minimumDuration=$minimumDuration, " +
            "paymentChannelCode=$paymentChannelCode, " +
            "paymentChannelId=$paymentChannelId, " +
            "removePromo=$removePromo" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetVoucherListRequest) return false

        if (isSuper != other.isSuper) return false
        if (locationId != other.locationId) return false
        if (minimumDuration != other.minimumDuration) return false
        if (paymentChannelCode != other.paymentChannelCode) return false
        if (paymentChannelId != other.paymentChannelId) return false
        if (removePromo != other.removePromo) return false

        return true
    }
}
