/*
 * Pairs a component's id and type string with a payload of the open base type.
 */
package com.fendavel.shop.data.product.model

data class ComponentDataModel(
    val id: Int,
    val type: String,
    val data: DlpComponentDataModel
)
