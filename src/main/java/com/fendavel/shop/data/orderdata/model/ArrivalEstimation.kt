/*
 * Estimation text with its background and font colours, all stored as strings that default to
 * empty.
 */
package com.fendavel.shop.data.orderdata.model

data class ArrivalEstimation(
    val estimationText: String = "",
    val estimationTextBgcolor: String = "",
    val estimationTextFontColor: String = ""
)
