/*
 * Opens a product channel by navigating through the NavigationHost with an OpenProductLambda built
 * for the given channel.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import dlp.ui.callbacks.OpenProductLambda
import com.fendavel.shop.data.product.model.DynamicChannelDataModel
import app.navigation2.NavigationHost

internal class GotoDynamicChannelReference(
    private val activity: DynamicLandingPageActivity
) : (DynamicChannelDataModel?) -> Unit {
    override fun invoke(channel: DynamicChannelDataModel?) {
        // A null channel returns early, so no navigation happens without a target.
        if (channel == null) return
        val lambda = OpenProductLambda(activity, channel)
        activity.scopeService.value.navigate(NavigationHost::class, lambda)
    }
}
