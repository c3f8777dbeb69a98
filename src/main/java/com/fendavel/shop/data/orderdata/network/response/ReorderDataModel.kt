/*
 * Reorder result whose message defaults to empty and is never null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class ReorderDataModel(
    val message: String = ""
)
