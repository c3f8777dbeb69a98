/*
 * Describes one gift product with its ids, name, image, messages and order type, all defaulting to
 * zero or empty.
 */
package com.fendavel.shop.data.campaign.model

data class EligibleGiftProduct(
    val gwpId: Int = 0,
    val productId: Int = 0,
    val productName: String = "",
    val productImageUrl: String = "",
    val additionalMessage: String = "",
    val additionalMessages: List<String> = emptyList(),
    val orderType: String = ""
)
