/*
 * Carries one flash sale's display data along with its products.
 */
package app.customer.address

import app.home.ui.ProductUiModel

/**
 * The three times are Long values defaulting to 0L, and campaignIds is a single String.
 */
data class FlashSaleUiModel(
    val backgroundUrl: String = "",
    val status: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val serverTime: Long = 0L,
    val campaignIds: String = "",
    val flashSaleId: Int = 0,
    val flashSaleDetailId: Int = 0,
    val productList: List<ProductUiModel> = listOf(),
    val title: String = "",
)
