/*
 * Opens a fixed web page in BaseWebViewActivity, building the intent with its IntentBuilder and
 * starting it from the application context rather than from the activity.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity

class OpenGuaranteeWebPageAction(
    private val activity: ProductDetailPageActivity,
) : () -> Unit {

    override fun invoke() {
        activity.applicationContext.startActivity(
            BaseWebViewActivity.IntentBuilder.createIntent(
                context = activity.applicationContext,
                webViewUrl = "https://shop.example/jaminan-segar",
                webViewToolbarTitle = "",
            ),
        )
    }
}
