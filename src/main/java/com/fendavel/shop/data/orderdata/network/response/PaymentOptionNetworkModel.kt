/*
 * Wraps the e-wallet channel list read from the payment_channel_EWallet key; both the list and its
 * items may be null.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class PaymentOptionNetworkModel(

    @field:SerializedName("payment_channel_EWallet")
    val paymentChannelEWallet: List<PaymentChannelEWalletItem?>? = null
){
    /**
     * The minimum amount is a String while the discount is Any, so the two amounts arrive in
     * different types.
     */
    data class PaymentChannelEWalletItem(
        val paymentChannelMinimumAmount: String? = null,
        val paymentChannelSubName: String? = null,
        val paymentChannelId: Int? = null,
        val paymentChannelImageUrl: String? = null,
        val paymentChannelCode: String? = null,
        val paymentChannelDiscountAmount: Any? = null,
        val paymentChannelName: String? = null,
        val paymentChannelActiveStatus: Boolean? = null
    )
}
