/*
 * Describes a product by id with separate discounted and normal price and quantity pairs, sent
 * under camelCase JSON keys. It is one of the PwpRequest kinds.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class CartItemRequest(
    @SerializedName("discountPrice")
    private val discountPrice: Int = 0,
    @SerializedName("discountQty")
    private val discountQty: Int = 0,
    @SerializedName("normalPrice")
    private val normalPrice: Int = 0,
    @SerializedName("normalQty")
    private val normalQty: Int = 0,
    @SerializedName("productId")
    private val productId: Int = 0
) : PwpRequest
