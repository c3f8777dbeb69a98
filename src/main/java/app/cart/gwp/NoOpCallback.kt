/*
 * Default onToggle for the gift row; it ignores every index, product and flag.
 */
package app.cart.gwp

import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct

object NoOpCallback : (Int, EligibleGiftProduct, Boolean) -> Unit {
    override fun invoke(index: Int, product: EligibleGiftProduct, isVisible: Boolean) {}
}
