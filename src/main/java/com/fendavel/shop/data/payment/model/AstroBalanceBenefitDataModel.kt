/*
 * Holds one benefit's title, description and image URL, each defaulting to empty.
 */
package com.fendavel.shop.data.payment.model

data class AstroBalanceBenefitDataModel(
    val title: String = "",
    val description: String = "",
    val imageUrl: String = ""
)
