/*
 * Builds an index-campaign-product string: index 2, campaign C and product P give "2-C-P".
 */
package app.cart.weight

import app.activitysheet.PwpContent

internal object ItemKeyFormatter : (Int, PwpContent) -> String {
    override fun invoke(
        index: Int,
        item: PwpContent,
    ) = buildString {
        append(index)
        append("-")
        append(item.pwpCampaignId)
        append("-")
        append(item.productId)
    }
}
