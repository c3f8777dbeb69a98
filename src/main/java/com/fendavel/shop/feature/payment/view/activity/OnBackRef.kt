/*
 * Back callback that returns RESULT_CANCELED with ExtraResetPaymentChannel set to true, then
 * finishes the activity.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity
import android.content.Intent

class OnBackRef(
    private val activity: LinkGoPayActivity
) : () -> Unit {
    override fun invoke() {
        activity.run {
            val intent = Intent()
            intent.putExtra(
                "ExtraResetPaymentChannel",
                true
            )
            // The result is set before finish so the caller receives it.
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }
}
