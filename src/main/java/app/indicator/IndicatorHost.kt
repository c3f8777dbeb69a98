/*
 * Wraps the indicator slot in the label text style. When composed, it passes every constructor
 * value unchanged to a new IndicatorSlotContent. That becomes the ProvideTextStyle content, so the
 * leading, badge, indicator and end slots all inherit LabelTextStyle unless they set their own.
 */
package app.indicator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import app.material.p6_2
import theme.LabelTextStyle

/**
 * Each field is only forwarded, by position, so the order and types here must match
 * IndicatorSlotContent's constructor.
 */
class IndicatorHost(val index: Int, val flags: Int, val style: p6_2, val colorState: State<Color>, val leadingContent: (@Composable () -> Unit)?, val trailingContent: (@Composable () -> Unit)?, val endContent: (@Composable () -> Unit)?, val indicatorContent: @Composable RowScope.() -> Unit, val selected: Boolean, val isPressed: Boolean) : Lambda<Unit>(2), @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val endContent = endContent
        val isPressed = isPressed
        val colorState = colorState
        val style = style
        val flags = flags
        val index = index
        val selected = selected
        val leadingContent = leadingContent
        val trailingContent = trailingContent
        val indicatorContent = indicatorContent
        ProvideTextStyle(
            value = LabelTextStyle,
            content = IndicatorSlotContent(index, flags, style, colorState, leadingContent, trailingContent, endContent, indicatorContent, selected, isPressed)
        )
    }

}
