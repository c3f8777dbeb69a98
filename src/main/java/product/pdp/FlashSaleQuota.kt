package product.pdp

/**
 * A flash sale's quota on the product page: how many the sale holds and has sold, and how many one customer may buy.
 */
data class FlashSaleQuota(
    val totalQuota: Int = 0,
    val remainingQuota: Int = 0,
    val maxQuotaPerUser: Int = 0,
    val minQuotaPerUser: Int = 0,
    val usedQuota: Int = 0,
    val userUsedQuota: Int = 0,
)
