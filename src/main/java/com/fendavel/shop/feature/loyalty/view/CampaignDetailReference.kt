/*
 * Opens the current couponCode value as a link through analytics.openUri, and does nothing while
 * that value is null.
 */
package com.fendavel.shop.feature.loyalty.view

class CampaignDetailReference(private val activity: LoyaltyActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            val url = loyaltyViewModel.couponCode.value
            if (url != null) {
                analytics.openUri(activity, url)
            }
        }
    }
}
