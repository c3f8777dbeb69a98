package app.rewards.ui

import androidx.compose.runtime.Composer
import com.fendavel.shop.R
import fx.z_2
import app.tooltip.ArrowPosition
import app.tooltip.Tooltip
import app.tooltip.TooltipColor

internal object LoyaltyTooltipHolder {

    object LoyaltyTooltipContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Recomposition is skipped only when the change flags report nothing to redraw and the
            // composer permits skipping.
            val shouldSkip = (changed and 0b1011) == 0b0010 && composer.skipping
            if (shouldSkip) {
                composer.skipToGroupEnd()
            } else {
                val text = z_2.M(R.string.loyalty_tooltip, composer)
                // Only text, arrow position and color are passed; the rest use their defaults (mask 27).
                Tooltip(
                    null,
                    null,
                    text,
                    null,
                    null,
                    ArrowPosition.TOP_CENTER,
                    TooltipColor.DARK,
                    composer,
                    1769472,
                    27
                )
            }
        }
    }

    /**
     * Built once when the object initializes, so every caller shares this lambda instance.
     */
    val tooltipComposable: b1.a_2
        = b1.b_2.c(
            -582516527,
            LoyaltyTooltipContent,
            false
        )
}
