/*
 * Draws a horizontal divider, either as a plain line or as two lines on each side of a text label,
 * in solid or dashed style. divider picks the theme colors from isDarkMode and hands every line
 * segment to drawDividerLine. drawDividerLine paints either a solid bar or a clipped DashLineShape
 * at the thickness height.
 */
package app.ui.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import theme.ThemeAccess

/**
 * Dark mode switches both the line color and the label color; the defaults give a thinnest, solid,
 * light-mode line with no label.
 */
@Composable
fun divider(
    modifier: Modifier = Modifier,
    lineStyle: LineStyle = LineStyle.SOLID,
    thickness: BottomSheetType = BottomSheetType.THINNEST,
    isDarkMode: Boolean = false,
    dividerText: String? = null,
) {
    val color = when (isDarkMode) {
        true -> ThemeAccess.colors.darkDivider
        false -> ThemeAccess.colors.lightDivider
    }
    // Without text, a single line fills the full width. With text, the caller's modifier goes to a
    // Row that adds no fillMaxWidth, and the two weight(1f) lines split equally whatever width is
    // left after the spacers and the label.
    when (dividerText) {
        null -> {
            drawDividerLine(
                modifier = modifier.fillMaxWidth(),
                lineStyle = lineStyle,
                color = color,
                thickness = thickness
            )
        }

        else -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                drawDividerLine(
                    modifier = Modifier.weight(1f),
                    lineStyle = lineStyle,
                    color = color,
                    thickness = thickness
                )
                Box(modifier = Modifier.width(ThemeAccess.dimensions.dividerTextSpacing))
                val textColor = when (isDarkMode) {
                    true -> ThemeAccess.colors.darkDividerText
                    false -> ThemeAccess.colors.lightDividerText
                }
                Text(
                    text = dividerText,
                    style = ThemeAccess.typography.dividerLabel.copy(color = textColor)
                )
                Box(modifier = Modifier.width(ThemeAccess.dimensions.dividerTextSpacing))
                drawDividerLine(
                    modifier = Modifier.weight(1f),
                    lineStyle = lineStyle,
                    color = color,
                    thickness = thickness
                )
            }
        )
    }
}

/**
 * Both styles set the same height, so solid and dashed lines take up equal vertical space.
 */
@Composable
fun drawDividerLine(
    modifier: Modifier,
    lineStyle: LineStyle,
    color: Color,
    thickness: BottomSheetType,
) {
    when (lineStyle) {
        LineStyle.SOLID -> {
            Box(
                modifier = modifier
                    .height(thickness.height)
                    .background(color = color)
            )
        }

        // The clip rounds the end-side corners with the corner radius and cuts off any dash that
        // runs past the box, while the background paints only inside the DashLineShape outline.
        LineStyle.DASH -> {
            Box(
                modifier = modifier
                    .height(thickness.height)
                    .clip(RoundedCornerShape(topEnd = thickness.cornerRadius, bottomEnd = thickness.cornerRadius))
                    .background(color = color, shape = DashLineShape(thickness))
            )
        }
    }
}
