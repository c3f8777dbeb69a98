/*
 * Callable that opens the shop area page in the base web view activity, started from the search
 * activity with its own toolbar title.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity

class CheckLocationCoverageReference(
    private val receiver: SearchProductActivity
) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            startActivity(BaseWebViewActivity.createIntent(
                receiver,
                "https://shop.example/area",
                webViewToolbarTitle = "Shop Area"
            ))
        }
    }
}
