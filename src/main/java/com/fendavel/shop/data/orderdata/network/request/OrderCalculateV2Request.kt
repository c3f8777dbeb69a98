/*
 * Describes the JSON body of a price calculation request: an optional voucher, payment methods,
 * and delivery options sent under the "children" key. Gson takes the JSON names from the
 * SerializedName annotations, and every field defaults to null.
 */
package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName

data class OrderCalculateV2Request(
    @SerializedName("voucher") val voucher: Voucher? = null,

    @SerializedName("payments") val payments: List<PaymentsItem>? = null,

    @SerializedName("children") val deliveryOptions: List<DeliveryOptionsItem>? = null
) {

    /**
     * Describes one delivery option sent in the "children" array, with its timing, order type and
     * gift flag.
     */
    data class DeliveryOptionsItem(
        @SerializedName("timing") val timing: Timing? = null,

        @SerializedName("order_type") val orderType: String? = null,

        @SerializedName("misc") val misc: Miscellaneous? = null
    )

    data class Miscellaneous(

        @SerializedName("is_send_as_gift") val isSendAsGift: Boolean? = null
    )

    data class PaymentsItem(
        @SerializedName("channel_code") val channelCode: String? = null,

        @SerializedName("type") val type: String? = null,

        @SerializedName("channel_id") val channelId: Int? = null
    )

    /**
     * The primary constructor is private, so code outside the class can only build a Timing
     * through the secondary constructor, where all three values default to null.
     */
    data class Timing private constructor(
        @SerializedName("id") val id: Int?,

        @SerializedName("type") val type: String?,

        @SerializedName("priority") val priority: String?
    ) {
        // Callers pass type before id; the properties keep id first for equals, hashCode and toString.
        constructor(
            type: String? = null,
            id: Int? = null,
            priority: String? = null
        ) : this(id, type, priority)
    }

    /**
     * Describes a voucher by code, by a list of numeric ids, or by both.
     */
    data class Voucher(

        @SerializedName("code") val code: String? = null,

        @SerializedName("ids") val ids: List<Int>? = null
    )
}
