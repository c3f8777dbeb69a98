/*
 * Builds a key by joining gwpIndex, productId and gwpId with no separator. For example, 1, 23 and
 * 4 give "1234".
 */
package app.cart.ui3

import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct

object GiftProductKeyFormatter: (Int, EligibleGiftProduct) -> String {
    override fun invoke(gwpIndex: Int, item: EligibleGiftProduct): String {
        return "$gwpIndex${item.productId}${item.gwpId}"
    }
}
