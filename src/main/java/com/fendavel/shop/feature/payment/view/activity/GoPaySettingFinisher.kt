package com.fendavel.shop.feature.payment.view.activity

/**
 * Finishes the GoPay setting activity.
 */
class GoPaySettingFinisher(
    private val activity: GoPaySettingActivity
) : () -> Unit {
    override fun invoke() {
        // No result is set here before finishing.
        activity.finish()
    }
}
