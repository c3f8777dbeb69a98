/*
 * Builds a modifier that draws a shimmering placeholder in the theme's placeholder and highlight
 * colors, shaped by state. The method takes a modifier, a Composer and a changed flag, matching a
 * three-argument function type.
 */
package app.loyalty4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.util4.placeholder
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer
import kotlin.jvm.internal.Lambda
import theme.AppColors

/**
 * Lambda `composed` yang membangun modifier dari warna tema dan [state].
 */
class TickerModifier(@JvmField val state: Shape) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Every start needs its matching endReplaceableGroup before returning, so the placeholder
        // call stays inside this keyed group.
        composer.startReplaceableGroup(1089228977)
        val result = Modifier.placeholder(
            AppColors.placeholderColor,
            state,
            PlaceholderHighlight.shimmer(highlightColor = AppColors.placeholderHighlight)
        )
        composer.endReplaceableGroup()
        return result
    }
}
