/*
 * Renders a non-clickable suggestion card inside a lazy list item, telling the user how many coins
 * they received.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activitysheet.SuggestionCard
import theme.AstroThemeScope
import themeext.extendedColors

@Composable
fun LazyItemScope.CoinRewardMessage(coinAmount: Int?) {
    // The amount goes into the text through a string template, so a null coinAmount shows up as
    // the word null rather than a number.
    SuggestionCard(
        modifier = Modifier.padding(16.dp),
        iconSize = 32,
        backgroundColor = AstroThemeScope.extendedColors.suggestionBackground,
        contentColor = AstroThemeScope.colors.suggestionContent,
        shape = RoundedCornerShape(8.dp),
        text = "Yeay, Kamu mendapat $coinAmount Koin",
        isClickable = false,
    )
}
