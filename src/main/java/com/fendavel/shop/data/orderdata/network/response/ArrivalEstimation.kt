/*
 * Groups an arrival estimation text with its background and font colors, all nullable.
 */
package com.fendavel.shop.data.orderdata.network.response

data class ArrivalEstimation(
    val estimationText: String? = null,
    val estimationTextBgcolor: String? = null,
    val estimationTextFontColor: String? = null
)
