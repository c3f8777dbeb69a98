package app.loyalty4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util4.ActivityAndFieldHelpers
import app.util.ArrayUtils
import kotlin.jvm.internal.Lambda
import app.functional2.z0_2
import theme.AppColors

/**
 * Lambda `composed` yang membangun modifier dari warna tema dan [state].
 */
class TickerModifier(@JvmField val state: z0_2) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Start and end of this group must stay paired, with no return between them, or the
        // composer's group structure goes out of step.
        composer.startReplaceableGroup(1089228977)
        val result = ActivityAndFieldHelpers.placeholder(
            Modifier,
            AppColors.placeholderColor,
            state,
            ArrayUtils.highlightOf(AppColors.placeholderHighlight),
            48
        )
        composer.endReplaceableGroup()
        return result
    }
}
