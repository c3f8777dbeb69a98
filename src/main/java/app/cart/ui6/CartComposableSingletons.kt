/*
 * Holds three composable lambdas as top-level values, so each is built once and the same instance
 * is passed wherever it is used. Two take a LazyItemScope receiver for list items: a thick themed
 * divider and a plain full-width spacer. The third shows the gift tooltip text from string
 * resources.
 */
package app.cart.ui6

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tooltip.ArrowPosition
import app.tooltip.Tooltip
import app.tooltip.TooltipColor
import androidx.compose.foundation.layout.Spacer as ChipSpacer
import com.fendavel.shop.R
import theme.ThemeAccess
import theme.ThemeColors

/**
 * Draws an 8dp-thick divider in the theme's divider colour, pushed down by 16dp of top padding.
 */
val itemPaddingContent: @Composable LazyItemScope.() -> Unit = {
    ThemeAccess.colors
    Divider(
        modifier = Modifier.padding(top = 16.dp),
        color = ThemeColors.divider,
        thickness = 8.dp,
    )
}

val giftTooltipContent: @Composable () -> Unit = {
    val str5 = stringResource(R.string.send_as_gift_tooltips)
    Tooltip(
        text = str5,
        arrowPosition = ArrowPosition.BOTTOM_CENTER,
        color = TooltipColor.DARK,
    )
}

/**
 * Spacer is imported under the alias ChipSpacer; this one spans the full width and is 10dp tall.
 */
val dividerContent: @Composable LazyItemScope.() -> Unit = {
    ChipSpacer(Modifier.fillMaxWidth().height(10.dp))
}
