/*
 * Turns a feature id and label into navigation: each call opens FeatureScreen through the
 * activity's portal navigator, using an OpenDynamicChannelHandler.
 */
package com.fendavel.shop.feature.home.view.activity

import app.home.listeners.OpenDynamicChannelHandler
import app.navigation.FeatureScreen

internal class OpenProductDetailReference(
    private val activity: DynamicChannelActivity,
) : (Int, String) -> Unit {

    override fun invoke(featureId: Int, label: String) {
        activity.portalNavigator.navigate(FeatureScreen::class, OpenDynamicChannelHandler(activity, featureId, label))
    }
}
