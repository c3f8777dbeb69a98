/*
 * Turns a product's quantity-based discount tiers into one DiscountInfoModel with a discount text,
 * a percentage label and a price string. The result depends on whether the quantity, capped at
 * maxQuantity, reaches any tier's qty, and on the first two tiers.
 */
package app.discount

import util.formatPrice
import com.fendavel.shop.data.product.model.DiscountInfoModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier

object DiscountInfoBuilder {
    fun buildDiscountInfo(
        quantity: Int,
        inventoryDiscountTierLabel: List<ProductCategoryDiscountTier>,
        normalPrice: String,
        maxQuantity: Int
    ): DiscountInfoModel {
        var result = DiscountInfoModel()
        if (inventoryDiscountTierLabel.isEmpty()) {
            // With no tiers, only the price is set, to normalPrice.
            return result.copy(price = normalPrice)
        }
        for ((index, _) in inventoryDiscountTierLabel.withIndex()) {
            // The quantity is capped first: a quantity of 10 with maxQuantity 4 never reaches a
            // tier that starts at 5.
            val condition: Boolean =
                (inventoryDiscountTierLabel[index].qty <= minOf(quantity, maxQuantity))
            result =
                if (condition) {
                    // A first tier starting at quantity 1 means the discount applies right away
                    val availabilityFlag =
                        inventoryDiscountTierLabel.getOrNull(0)?.qty == 1
                    val discountedAvailable =
                        availabilityFlag && (inventoryDiscountTierLabel.size <= 1 || (maxQuantity < inventoryDiscountTierLabel[1].qty))
                    // This branch reads only tiers 0 and 1, so every matching tier yields the same
                    // discount, label and price.
                    result.copy(
                        discount =
                            when {
                                discountedAvailable -> ""
                                // Example with tiers at qty 1 and 3, maxQuantity 5 and quantity 2:
                                // the first tier matches and 5 < 3 fails. The discount shows the
                                // second tier's label, and the first tier's percentage and
                                // finalPrice fill the label and price.
                                availabilityFlag -> if (inventoryDiscountTierLabel.size > 1) inventoryDiscountTierLabel[1].label else ""
                                else -> inventoryDiscountTierLabel.firstOrNull()?.label.orEmpty()
                            }
                    ).run {
                        if (inventoryDiscountTierLabel.getOrNull(0)?.qty == 1) {
                            copy(
                                label =
                                    inventoryDiscountTierLabel.getOrNull(
                                        0
                                    )?.discountPercentageFmt.orEmpty(),
                                price =
                                    inventoryDiscountTierLabel.getOrNull(0)?.finalPrice?.formatPrice()
                                        .orEmpty()
                            )
                        } else {
                            copy(price = normalPrice)
                        }
                    }
                } else {
                    // A tier not yet reached keeps any price set earlier, and otherwise falls back
                    // to normalPrice.
                    if ((result.price == "")) {
                        result.copy(price = normalPrice)
                    } else {
                        result
                    }
                }
        }
        return result
    }
}
