/*
 * Finishes LinkShopeePayActivity as cancelled and attaches an Intent whose
 * ExtraResetPaymentChannel flag is true, so the calling screen can read that flag from the result.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity
import android.content.Intent

/***
 * Handles exit implementation for the LinkShopeePayActivity
 */
class LinkShopeePayBackFunction(private val activity: LinkShopeePayActivity): () -> Unit {
    override operator fun invoke() {
        val intent = Intent()
        intent.putExtra("ExtraResetPaymentChannel", true)
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
    }
}
