/*
 * Product display, pricing and stock data; every field has a default, and pwpCampaignId alone is
 * nullable, null by default.
 */
package kitchen.modifier

data class VelviVelAttribute(
    val productName: String = "",
    val productImageUrl: String = "",
    val discountPercentageFmt: String = "",
    val price: Int = 0,
    val discountPrice: Int = 0,
    val pwpCampaignId: Int? = null,
    val productStock: Int = 0,
    val productDiscountStock: Int = 0,
    val productDiscountDailyQuota: Int = 0,
    val discountLabel: String = ""
)
