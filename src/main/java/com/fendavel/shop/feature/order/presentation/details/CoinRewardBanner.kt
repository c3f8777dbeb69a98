/*
 * Shows a coin-reward notice as a themed card inside a lazy list item. The coin count is fixed
 * when the banner is built and is formatted into the card text each time it composes.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activitysheet.SuggestionCard
import theme.ThemeAccess

class CoinRewardBanner(
    private val coins: Int?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The card is 32dp high with 8dp corners; it carries no button.
        SuggestionCard(
            modifier = Modifier.padding(16.dp),
            height = 32.dp,
            color = ThemeAccess.colors.primary,
            lineColor = ThemeAccess.colors.onPrimary,
            shape = RoundedCornerShape(8.dp),
            text = "Yeay, Kamu mendapat ${coins} Koin",
            showButton = false
        )
    }

}
