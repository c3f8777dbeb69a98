/*
 * Holds the arguments for a deferred IndicatorRow call. When invoked, it passes the stored count,
 * selection, modifier and colors in that function's parameter order, so the caller's modifier
 * replaces the default.
 */
package app.indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

class IndicatorRowDelegate(val count: Int, val selectedIndex: Int, val changedFlags: Int, val defaultFlags: Int, val selectedColor: Color, val unselectedColor: Color, val modifier: Modifier) : Lambda<Unit>(2), @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IndicatorRow(count, selectedIndex, modifier, selectedColor, unselectedColor)
    }

}
