package com.fendavel.shop.data.orderdata.network.request

import app.annotation.FieldAlias

data class ReorderRequest(
    private val orderProduct: List<ReorderRequestItem> = listOf(),
    @field:FieldAlias("isSuper") private val isSuper: Boolean = false
)
