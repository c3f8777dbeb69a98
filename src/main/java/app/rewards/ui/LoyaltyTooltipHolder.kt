/*
 * Shows a dark tooltip with an arrow at the top center and the loyalty_tooltip string, and exposes
 * it as a parameterless composable lambda.
 */
package app.rewards.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R
import app.tooltip.ArrowPosition
import app.tooltip.Tooltip
import app.tooltip.TooltipColor

internal object LoyaltyTooltipHolder {

    object LoyaltyTooltipContent {
        @Composable
        operator fun invoke(composer: Composer, changed: Int) {
            // Skipping requires bit 1 to be set with bits 0 and 3 clear, and the composer to be
            // skipping. With the 0 passed by tooltipComposable, (0 and 0b1011) is 0, not 0b0010,
            // so that path never skips.
            val shouldSkip = (changed and 0b1011) == 0b0010 && composer.skipping
            if (shouldSkip) {
                composer.skipToGroupEnd()
            } else {
                val text = stringResource(R.string.loyalty_tooltip)
                // Only text, arrow position and color are passed; the rest use their defaults.
                Tooltip(
                    text = text,
                    arrowPosition = ArrowPosition.TOP_CENTER,
                    color = TooltipColor.DARK
                )
            }
        }
    }

    /**
     * Calls the content with the current composer and no change flags.
     */
    val tooltipComposable: @Composable () -> Unit
        = { LoyaltyTooltipContent(currentComposer, 0) }
}
