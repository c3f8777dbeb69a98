/*
 * Forwards each HomeAction to the activity's handleEvent through a bound reference.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import app.home.state.HomeAction

internal class HandleEventReference(
    private val activity: DynamicLandingPageActivity
) : (HomeAction) -> kotlin.Unit by activity::handleEvent
