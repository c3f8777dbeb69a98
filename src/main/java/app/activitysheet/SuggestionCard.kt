/*
 * Draws a fixed-height, full-width card with an IndicatorLine, drawn in the line and card colors,
 * behind a row that holds a message and an optional clickable label. The message takes the width
 * the label leaves. Only the label reacts to clicks, and it calls onClick.
 */
package app.activitysheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.indicator.IndicatorLine
import palette.Palette
import theme.ThemeAccess
import theme.ThemeColors

@Composable
fun SuggestionCard(
    modifier: Modifier = Modifier,
    height: Dp = 54.dp,
    color: Color = ThemeAccess.colors.cardColor,
    lineColor: Color = ThemeAccess.colors.cardLineColor,
    onClick: () -> Unit = NoOpAction,
    shape: RoundedCornerShape = RoundedCornerShape(0),
    text: String = "\ud83d\udc94 Area kamu belum terjangkau. Yuk bagikan saran untuk hub selanjutnya!",
    showButton: Boolean = true,
    buttonText: String = "Bagi Saran"
) {
    // Children stack in the Box, so the Row draws over IndicatorLine.
    Box(
        modifier = modifier
            .height(height)
            .fillMaxWidth()
    ) {
        IndicatorLine(
            lineColor,
            color,
            shape = shape
        );
        // The row is centered in the box with 16 dp side insets and 8 dp top and bottom insets.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                )
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f, fill = true) gives the message all the width the label does not use, so
            // long text wraps and does not push the label off the row.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f, fill = true)
                    .align(Alignment.CenterVertically),
                color = ThemeColors.brighter,
                style = ThemeAccess.instance.typography.italicLarge,
            )
            // With showButton false only the message is shown, and onClick is never called.
            if (showButton)
                Text(
                    text = buttonText,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable { onClick() },
                    color = Palette.link,
                    style = ThemeAccess.instance.typography.regularSubhead,
                )
        }
    }
}
