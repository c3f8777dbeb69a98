package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName

data class ReorderRequest(
    private val orderProduct: List<ReorderRequestItem> = listOf(),
    @field:SerializedName("isSuper") private val isSuper: Boolean = false
)
