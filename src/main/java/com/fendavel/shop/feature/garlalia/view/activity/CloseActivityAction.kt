/*
 * Wraps finishing a MediaPreviewActivity as a no-argument function value.
 */
package com.fendavel.shop.feature.garlalia.view.activity

internal class CloseActivityAction(val activity: MediaPreviewActivity) : () -> kotlin.Unit {
    
    override fun invoke() {
        activity.finish()
    }
}
