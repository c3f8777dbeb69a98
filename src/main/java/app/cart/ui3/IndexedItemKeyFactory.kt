/*
 * Builds a key by joining index, product id and campaign id with no separators.
 */
package app.cart.ui3

import app.cart.model.PwpCart

private object IndexedItemKeyFactory : (Int, PwpCart) -> String {
    override fun invoke(index: Int, item: PwpCart): String {
        return "$index${item.productId}${item.pwpCampaignId}"
    }
}
