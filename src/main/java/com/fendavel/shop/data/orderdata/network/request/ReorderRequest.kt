/*
 * Holds the items to reorder and two flags; the SerializedName annotation on the backing field
 * makes Gson use "isSuper" as that field's JSON key.
 */
package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName

data class ReorderRequest(
    private val items: List<ReorderRequestItem> = listOf(),
    private val setTobasicCustomerAddress: Boolean = false,
    @field:SerializedName("isSuper") private val isSuper: Boolean = false
)
