/*
 * Describes a product with its normal price and quantity, a discounted quantity, and the campaign
 * id, price and quantity applied to it. Unlike CartItemRequest it has no discountPrice. It is the
 * other PwpRequest kind.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class PwpItemRequest(
    @SerializedName("discountQty")
    private val discountQty: Int = 0,
    @SerializedName("normalPrice")
    private val normalPrice: Int = 0,
    @SerializedName("normalQty")
    private val normalQty: Int = 0,
    @SerializedName("productId")
    private val productId: Int = 0,
    @SerializedName("pwpCampaignId")
    private val pwpCampaignId: Int = 0,
    @SerializedName("pwpCampaignPrice")
    private val pwpCampaignPrice: Int = 0,
    @SerializedName("pwpCampaignQty")
    private val pwpCampaignQty: Int = 0
): PwpRequest
