/*
 * Immutable data holder for one purchase-with-purchase product offer, carrying raw numbers
 * alongside preformatted display strings for price, discount and minimum payment. The generated
 * equality and copy let callers compare or derive altered instances.
 */
package app.activitysheet

/**
 * Every property has a default, so PwpContent() gives zeros, empty strings, false flags, an empty
 * categoryIds list and a null note, the only nullable property.
 */
data class PwpContent(
    val discountPercentage: Int = 0,
    val discountPrice: Int = 0,
    val fmtDiscountPrice: String = "",
    val fmtMinimumPayment: String = "",
    val fmtPrice: String = "",
    val globalCampaignLimit: Int = 0,
    val globalCampaignLimitPerDay: Int = 0,
    val imageUrl: String = "",
    val isEligible: Boolean = false,
    val limit: Int = 0,
    val minimumPayment: Int = 0,
    val price: Int = 0,
    val productId: Int = 0,
    val productName: String = "",
    val pwpCampaignId: Int = 0,
    val quotaCampaign: Int = 0,
    val quotaPerDay: Int = 0,
    val sku: String = "",
    val productDiscountStock: Int = 0,
    val note: String? = null,
    val isNoteEligible: Boolean = false,
    val limitQuantity: Int = 0,
    val categoryName: String = "",
    val categoryIds: List<Int> = listOf(),
    val globalCampaignQty: Int = 0,
    val globalCampaignQtyPerDay: Int = 0,
    val quantity: Int = 0,
    val pwpRuleID: Int = 0,
    val showTooltip: Boolean = false,
    val campaignName: String = "",
    val campaignLabel: String = ""
)
