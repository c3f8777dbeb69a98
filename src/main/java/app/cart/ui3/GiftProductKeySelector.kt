/*
 * Builds a lazy-list key by joining index, productId and gwpId with no separators.
 */
package app.cart.ui3

import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct

internal object GiftProductKeySelector : (Int, EligibleGiftProduct) -> Any {
    override fun invoke(index: Int, item: EligibleGiftProduct) =
        "${index}${item.productId}${item.gwpId}"
}
