/*
 * Top-bar event callback that reacts only to back events and hands them to the activity's
 * back-press dispatcher. Every other event type is ignored.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import designsystem.TopBarEvent

class OnBackPressedHandler(val activity: ProductDetailPageActivity) :
    (TopBarEvent) -> Unit {
    override fun invoke(event: TopBarEvent) {
        if (event is TopBarEvent.BackEvent) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
