package calculation

import kotlin.math.max
import pricing.PriceInfo
import pricing.PriceTierInfo

/**
 * The price for [quantity] items: the tier with the highest minimum the quantity reaches (one item
 * at least), else the base [price]. Out of stock, or past the discounted [limit] (0 = none), the
 * base price applies.
 */
fun calculatePriceInfo(stock: Int, tiers: List<PriceTierInfo>, quantity: Int, price: String, limit: Int): PriceInfo {
    val tier = tiers.filter { it.minQuantity <= max(quantity, 1) }.maxByOrNull { it.minQuantity }
    if (tier == null || stock == 0 || (limit > 0 && quantity > limit)) return PriceInfo(finalPrice = price)
    return PriceInfo(discountLabel = tier.discount, finalPrice = tier.price, note = tier.label)
}
