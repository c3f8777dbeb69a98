/*
 * Lays out one indicator slot as a row. An optional box holds the leading content and, when the
 * slot is selected, a trailing badge. The caller's indicator content and optional end content
 * follow it. Colors come from the style object and colorState, which are read at composition, so a
 * change to those states recomposes this slot.
 */
package app.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import app.material.m0_2
import app.material.p6_2
import theme.AppColors

class IndicatorSlotContent(val index: Int, val flags: Int, val style: p6_2, val colorState: State<Color>, val leadingContent: (@Composable () -> Unit)?, val trailingContent: (@Composable () -> Unit)?, val endContent: (@Composable () -> Unit)?, val indicatorContent: @Composable RowScope.() -> Unit, val selected: Boolean, val isPressed: Boolean) : Lambda<Unit>(2), @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val endContent = endContent
        val isPressed = isPressed
        val colorState = colorState
        val indicatorContent = indicatorContent
        val style = style
        val selected = selected
        val leadingContent = leadingContent
        val trailingContent = trailingContent
        // The minimum height comes from m0_2.a. Children are packed from the start and centered
        // vertically.
        Row(
            modifier = Modifier.defaultMinSize(minHeight = m0_2.a),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box is composed only when it would hold something. For example, with no leading
            // content and selected false, it is skipped and the row holds just the indicator and
            // end content.
            if (leadingContent != null || selected && trailingContent != null) {
                Box {
                    if (leadingContent != null) {
                        // The pressed and selected flags choose the color. Both content color and
                        // alpha are provided from that one value.
                        val leadingColor = style.a(isPressed, selected)
                        CompositionLocalProvider(
                            LocalContentColor provides leadingColor.value,
                            LocalContentAlpha provides leadingColor.value.alpha,
                            content = leadingContent
                        )
                    }
                    if (selected && trailingContent != null) {
                        // Without leading content, the badge keeps colorState's color and gets no
                        // background.
                        var badgeColor = colorState.value
                        var badgeModifier: Modifier = Modifier
                        // With a leading icon the badge sits on a filled circle above it.
                        if (leadingContent != null) {
                            badgeModifier = badgeModifier.background(AppColors.BadgeBackground, CircleShape).clip(CircleShape)
                            // On the filled circle, the badge color switches to the style's
                            // pressed and selected color instead of colorState.
                            badgeColor = style.c(isPressed, selected).value
                        }
                        Box(modifier = badgeModifier, contentAlignment = Alignment.Center) {
                            CompositionLocalProvider(LocalContentColor provides badgeColor, content = trailingContent)
                        }
                    }
                }
            }
            // The indicator content is always composed after the box, and the end content follows
            // it only when it is non-null.
            indicatorContent()
            endContent?.invoke()
        }
    }

}
