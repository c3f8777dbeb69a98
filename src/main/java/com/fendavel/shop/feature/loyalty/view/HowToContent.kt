package com.fendavel.shop.feature.loyalty.view

import androidx.compose.runtime.Composer
import app.loyalty.ui.LoyaltyScreen
import theme.AstroTheme

internal class HowToContent(
    private val howToActivity: HowToActivity
) : Function3<AstroTheme, Composer, Int, Unit> {
    /**
     * Hands the screen the activity's current elapsedState value and its countDownMillis text
     * callback.
     */
    override fun invoke(p1: AstroTheme, p2: Composer, p3: Int) {
        LoyaltyScreen(
            infoState = howToActivity.elapsedState.value, onTextCallback = howToActivity.countDownMillis,
            composer = p2, changed = 0, default = 4
        )
    }
}
