package com.fendavel.shop.feature.loyalty.view

import androidx.compose.runtime.Composable
import app.loyalty.ui.LoyaltyScreen
import theme.ThemeAccess

internal class HowToContent(
    private val howToActivity: HowToActivity
) {
    /**
     * Hands the screen the activity's current elapsedState value as points and its
     * countDownMillis as the total.
     */
    @Composable
    operator fun invoke(p1: ThemeAccess) {
        LoyaltyScreen(
            points = howToActivity.elapsedState.value, total = howToActivity.countDownMillis
        )
    }
}
