/*
 * Turns a product's quantity-based discount tiers into one DiscountInfoModel holding the label,
 * price and discount text to show. buildDiscountInfo walks the tiers in list order and keeps
 * rewriting one accumulated model, so a later tier that matches a branch overwrites the fields an
 * earlier tier set. A tier takes part only when its qty is within both stock and maxQty. Tiers
 * past that cap can only supply normalPrice as a fallback price.
 */
package app.product.category

import util.formatPrice
import com.fendavel.shop.data.product.model.DiscountInfoModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier

object DiscountInfoBuilder {

    /**
     * qty is the chosen quantity; 0 is handled as its own case, and only there does the result
     * depend on the first two tiers rather than the current one.
     */
    fun buildDiscountInfo(
        stock: Int,
        inventoryDiscountTierLabel: List<ProductCategoryDiscountTier>,
        qty: Int,
        normalPrice: String,
        maxQty: Int
    ): DiscountInfoModel {
        val discountInfoModel = DiscountInfoModel()
        // With no tiers, the result is a fresh model whose only field set here is price, set to
        // normalPrice.
        return if (inventoryDiscountTierLabel.isEmpty()) {
            discountInfoModel.copy(
                price = normalPrice
            )
        } else {
            var info = discountInfoModel
            // Example: tiers at qty 1, 3 and 5, stock 10, maxQty 4, qty 3. Tier 1 matches and
            // shows tier 3's label. Tier 3 then matches; tier 5 is over the cap of 4, so tier 3
            // shows its own label with its price and discount. Tier 5 only fills the price if it
            // is still empty.
            inventoryDiscountTierLabel.forEachIndexed { index, it ->

                if (it.qty <= minOf(stock, maxQty)) {
                    when {
                        // With nothing chosen, this branch ignores the current tier, so every
                        // reachable tier writes the same values.
                        qty == 0 -> {
                            info = info.copy(
                                label =
                                when {
                                    // When the first tier starts at 1 and the second tier fits
                                    // within maxQty, the second tier's label is shown. For
                                    // example, tiers at 1 and 3 with maxQty 4 show the qty-3
                                    // label.
                                    inventoryDiscountTierLabel.getOrNull(0)?.qty == 1 &&
                                            inventoryDiscountTierLabel.size > 1 &&
                                            maxQty >= inventoryDiscountTierLabel[1].qty ->
                                        inventoryDiscountTierLabel[1].label

                                    // A first tier at 1 without a usable second tier gets no
                                    // label; any other first tier leads to the last tier's label.
                                    inventoryDiscountTierLabel.getOrNull(0)?.qty == 1 ->
                                        ""

                                    else ->
                                        inventoryDiscountTierLabel.lastOrNull()?.label ?: ""
                                }
                            )

                            // A tier at qty 1 applies from the first item, so its price and
                            // discount show even at qty 0; otherwise the normal price is shown.
                            info = if (inventoryDiscountTierLabel.getOrNull(0)?.qty == 1) {
                                info.copy(
                                    discount = inventoryDiscountTierLabel.getOrNull(0)
                                        ?.discountPercentageFmt ?: "",
                                    price = inventoryDiscountTierLabel.getOrNull(0)
                                        ?.let {
                                            formatPrice(
                                                it.finalPrice
                                            )
                                        } ?: ""
                                )
                            } else {
                                info.copy(
                                    price = normalPrice
                                )
                            }
                        }

                        // qty < min(stock + 1, maxQty + 1) is the same as qty <= min(stock,
                        // maxQty); together with it.qty <= qty, this means the chosen quantity has
                        // reached this tier.
                        qty < minOf(stock + 1, maxQty + 1) && it.qty <= qty
                        -> {

                            // Prefer the next tier's label when that tier is still reachable.
                            info = info.copy(
                                label =
                                when {
                                    inventoryDiscountTierLabel.getOrNull(index + 1) != null &&
                                            (inventoryDiscountTierLabel.getOrNull(index + 1)?.qty
                                                ?: 0) <= minOf(stock, maxQty)
                                    ->
                                        inventoryDiscountTierLabel.getOrNull(index + 1)?.label
                                            ?: ""

                                    // A tier at qty 1 shows an empty label.
                                    it.qty == 1 -> ""

                                    else -> it.label
                                },
                                price = formatPrice(it.finalPrice),
                                discount = it.discountPercentageFmt
                            )
                        }

                        // This branch is reached only when the previous one failed. Since qty >
                        // it.qty here, that means qty is above maxQty but still within stock, so
                        // the tier applies without any next-tier label.
                        qty > it.qty
                                && qty <= stock -> {

                            info = info.copy(
                                label =
                                if (it.qty == 1) {
                                    ""
                                } else {
                                    it.label
                                },
                                price = formatPrice(it.finalPrice),
                                discount = it.discountPercentageFmt
                            )
                        }

                        // Covers a tier above qty while qty is still below the last tier and no
                        // earlier tier has set a price: the last tier's label is shown with the
                        // normal price.
                        info.price == "" &&
                        qty < (inventoryDiscountTierLabel.lastOrNull()?.qty
                            ?: 0) && qty <= minOf(
                            stock + 1,
                            maxQty + 1
                        ) -> {
                            info = info.copy(
                                label =
                                inventoryDiscountTierLabel.lastOrNull()?.label ?: "",
                                price = normalPrice
                            )
                        }
                    }
                } else {
                    // A tier beyond the cap only fills in normalPrice when no earlier tier has
                    // written a price.
                    if (info.price == "") {
                        info = info.copy(
                            price = normalPrice
                        )
                    }
                }
            }

            info
        }
    }

}
