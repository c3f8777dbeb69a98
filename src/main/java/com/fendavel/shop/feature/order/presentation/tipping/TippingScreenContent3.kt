/*
 * Draws the review screen's top bar, with a back button that goes through the activity's back
 * dispatcher and no end button.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import app.order.ui2.SimpleTopBar

internal class TippingScreenContent3(private val activity: TippingActivity) {

    @Composable
    operator fun invoke() {
        // The end button is hidden, so its empty title and NoOpCallback never show or fire.
        SimpleTopBar(
            showEndButton = false,
            title = activity.getString(R.string.text_your_review),
            showBackButton = true,
            endTitle = "",
            backButtonEvent = { activity.onBackPressedDispatcher.onBackPressed() },
            endButtonEvent = NoOpCallback,
        )
    }
}
