/*
 * Draws a full-width divider inside a lazy list item, inset 16dp at start, top and end, whose line
 * shows only while the loyalty state is idle.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.presentation.LoyaltyProductState
import palette.Palette

@Composable
fun LazyItemScope.LazyItemDividerContent(sheetState: LoyaltyProductState) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .height(if (sheetState.isIdle) 1.dp else 0.dp)
            .background(Palette.divider)
    )
}
