/*
 * Describes one flash sale's prices, times, identifiers and quota; every number defaults to zero
 * and the quota to a default-constructed FlashSaleQuota.
 */
package product.pdp

data class FlashSale(
    val campaignIds: List<Int> = emptyList(),
    val discountPercentage: Int = 0,
    val endTime: Long = 0,
    val serverTime: Long = 0,
    val finalPrice: Int = 0,
    val flashSaleDetailId: Int = 0,
    val flashSaleId: Int = 0,
    val inventoryDiscountId: Int = 0,
    val isReminded: Boolean = false,
    val originalPrice: Int = 0,
    val quota: FlashSaleQuota = FlashSaleQuota(),
    val startTime: Long = 0,
)
