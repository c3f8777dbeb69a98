/*
 * Holds a channel payload that can fill ComponentDataModel.data; every field has a default.
 */
package com.fendavel.shop.data.product.model

data class DlpChannelDataModel(
    val id: Int = 0,
    val title: String = "",
    private val totalPage: Int = 0,
    val products: List<DlpProductDataModel> = listOf()
) : DlpComponentDataModel()
