/*
 * Opens a fixed web page in BaseWebViewActivity, starting the intent built by its createIntent
 * helper from the held AstroBalanceActivity.
 */
package com.fendavel.shop.feature.payment.view.activity

import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity

class OpenAstroBalanceWebReference(private val activity: AstroBalanceActivity) : Function0<Unit> {

    override fun invoke() {
        val intent = BaseWebViewActivity.createIntent(
            activity,
            "https://www.shop.example/refund-syarat-ketentuan",
        )
        activity.startActivity(intent)
    }
}
