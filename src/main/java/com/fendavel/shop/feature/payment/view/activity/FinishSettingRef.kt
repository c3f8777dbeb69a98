/*
 * Callback that closes the given settings activity by calling finish on it.
 */
package com.fendavel.shop.feature.payment.view.activity

class FinishSettingRef(
    private val activity: ShopeePaySettingActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
