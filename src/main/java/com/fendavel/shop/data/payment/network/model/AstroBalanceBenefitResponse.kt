/*
 * Holds one benefit entry (title, description, image link) of a balance response.
 */
package com.fendavel.shop.data.payment.network.model

data class AstroBalanceBenefitResponse(
    val description: String? = null,
    val title: String? = null,
    val imageUrl: String? = null
)
