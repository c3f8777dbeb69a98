package com.fendavel.shop.feature.product.dlp.presentation.ui

import com.fendavel.shop.feature.product.dlp.DynamicLandingPageEvent

/**
 * Forwards every event to the activity's handleEvent, bound once at construction.
 */
internal class HandleEventReference(
    private val activity: DynamicLandingPageActivity
) : (DynamicLandingPageEvent) -> kotlin.Unit by activity::handleEvent
