/*
 * Works out the label, discount text and price to show from a product's quantity tiers. Each tier
 * whose qty fits within min(onHandBalance, max) updates one model in list order, so a later
 * qualifying tier overwrites an earlier one.
 */
package ticker

import com.fendavel.shop.data.product.model.DiscountInfoModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import util.formatPrice
import kotlin.math.min

object ProductDiscountResolver {
  fun buildDiscountInfo(
    onHandBalance: Int,
    inventoryDiscountTierLabel: List<ProductCategoryDiscountTier>,
    currentQty: Int,
    normalPrice: String,
    max: Int
  ): DiscountInfoModel {
    var discountInfo = DiscountInfoModel()

    // With no tiers, only the normal price is set.
    if (inventoryDiscountTierLabel.isEmpty()) {
      return discountInfo.copy(price = normalPrice)
    }

    inventoryDiscountTierLabel.forEachIndexed { index, discountData ->
      if (discountData.qty <= min(onHandBalance, max)) {
        // With nothing selected, every qualifying tier writes the same values. If the first tier
        // is qty 1, its price shows and the label names the second tier when max reaches it;
        // otherwise the last tier's label and the normal price show.
        if (currentQty == 0) {
          discountInfo = when {
            inventoryDiscountTierLabel.getOrNull(0)?.qty == 1 -> {
              discountInfo.copy(
                label =
                when (inventoryDiscountTierLabel.size > 1 && max >= inventoryDiscountTierLabel[1].qty) {
                  true -> inventoryDiscountTierLabel[1].label
                  else -> ""
                }
              )
            }
            else -> {
              discountInfo.copy(
                label =
                inventoryDiscountTierLabel.lastOrNull()?.label.orEmpty()
              )
            }
          }

          discountInfo = when (inventoryDiscountTierLabel.getOrNull(0)?.qty) {
            1 -> {
              discountInfo.copy(
                discount = inventoryDiscountTierLabel.getOrNull(0)?.discountPercentageFmt.orEmpty(),
                price = inventoryDiscountTierLabel.getOrNull(0)?.finalPrice?.formatPrice().orEmpty()
              )
            }
            else -> {
              discountInfo.copy(
                price = normalPrice
              )
            }
          }
        } else {
          val nextDiscountTierExist = inventoryDiscountTierLabel.getOrNull(
            index + 1) != null
          when {
            // This holds when currentQty is within both limits and the tier is reached. The label
            // names the next reachable tier, else this tier unless its qty is 1. E.g. with tiers
            // 1, 3, 5, limits 10 and currentQty 3, the result is tier 3's price with tier 5's
            // label.
            currentQty < min(
              onHandBalance + 1,
              max + 1
            ) && discountData.qty <= currentQty -> {
              discountInfo = discountInfo.copy(
                label = when {
                  nextDiscountTierExist && (inventoryDiscountTierLabel.getOrNull(index + 1)?.qty
                      ?: 0) <= min(onHandBalance, max) -> {
                    inventoryDiscountTierLabel.getOrNull(index + 1)?.label.orEmpty()
                  }
                  discountData.qty != 1 -> discountData.label
                  else -> ""
                },
                discount = discountData.discountPercentageFmt,
                price = discountData.finalPrice.formatPrice()
              )

            }
            // This is reached only when currentQty is above max but within onHandBalance.
            currentQty > discountData.qty && currentQty <= onHandBalance -> {
              discountInfo = discountInfo.copy(
                label = when {
                  discountData.qty != 1 -> discountData.label
                  else -> ""
                }, discount = discountData.discountPercentageFmt,
                price = discountData.finalPrice.formatPrice()
              )

            }
            // This applies while no price is set: a quantity below the last tier's qty shows that
            // tier's label at the normal price.
            discountInfo.price == "" && (currentQty) < (inventoryDiscountTierLabel.lastOrNull()?.qty
                ?: 0) && currentQty <= min(
              onHandBalance + 1,
              max + 1
            ) -> {
              discountInfo = discountInfo.copy(
                label = inventoryDiscountTierLabel.lastOrNull()?.label.orEmpty(),
                price = normalPrice
              )
            }
          }

        }
      } else {
        // A tier above the limit fills in the normal price only when no price is set yet.
        if (discountInfo.price == "") {
          discountInfo = discountInfo.copy(
            price = normalPrice
          )
        }
      }
    }
    return discountInfo
  }
}
