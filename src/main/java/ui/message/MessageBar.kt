/*
 * Draws a rounded, colored bar with an optional tinted icon, a title that fills the free width,
 * and an optional bold message at the end. The style sets the background color and the message
 * color. The lines setting caps the title at one or two lines. Only the message text calls
 * onClick, so a bar without a message has no clickable area.
 */
package ui.message

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.Dimens
import theme.ThemeAccess

@Composable
fun MessageBar(
    modifier: Modifier = Modifier,
    style: MessageStyle = MessageStyle.General,
    lines: TextLines = TextLines.SINGLE_LINE,
    icon: Painter? = null,
    title: String = "",
    message: String = "",
    onClick: () -> Unit = {},
) {
    val colors = ThemeAccess.colors
    val typo = ThemeAccess.typography

    // Each style maps to one theme color, and the when covers every enum value, so a new
    // MessageStyle needs a new branch here.
    val backgroundColor = when(style) {
        MessageStyle.General -> colors.general
        MessageStyle.Error -> colors.error
        MessageStyle.Success -> colors.success
    }

    val textColor = colors.onBackground
    // Only the general style uses a separate color for the message
    val messageColor = when(style) {
        MessageStyle.General -> colors.onBackgroundSecondary
        else -> textColor
    }

    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(Dimens.cornerRadius))
    ) {
        Row(
            modifier = Modifier.padding(Dimens.medium)
        ) {
            // Without an icon, the title starts right at the inner padding with no end gap.
            if (icon != null) {
                Box(
                    modifier = Modifier
                        .padding(end = Dimens.small)
                        .align(Alignment.CenterVertically)
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = colors.iconTint
                    )
                }
            }

            // weight(1f) gives the title whatever width the icon and message leave, so a long
            // message squeezes the title instead of being pushed off the row.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = textColor,
                maxLines = if (lines == TextLines.SINGLE_LINE) 1 else 2,
                style = typo.semiboldLabel
            )

            // An empty message skips the only clickable element, so onClick can never fire in that
            // case.
            if (message.isNotEmpty()) {
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(start = Dimens.extraSmall)
                        .align(Alignment.CenterVertically)
                        .clickable { onClick() },
                    color = messageColor,
                    style = typo.semiboldLabel.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}
