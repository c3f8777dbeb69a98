/*
 * Draws a tooltip bubble. TooltipBubble sizes a padded column to its widest content, wraps it in
 * the arrow-shaped container chosen by the position, and fills it with BubbleText. BubbleText lays
 * out an optional leading icon, a text column and an optional trailing icon in one vertically
 * centered row, taking its colors from the caller.
 */
package chat.ui.bubble

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import theme.ChipDimens
import theme.ThemeAccess

@Composable
fun TooltipBubble(
    modifier: Modifier = Modifier,
    text: String? = null,
    description: String = "",
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    position: ArrowPosition = ArrowPosition.LEFT,
    theme: BubbleTheme = BubbleTheme.DARK,
) {
    // IntrinsicSize.Max makes the column as wide as its widest child's preferred width, so the
    // bubble fits its text instead of filling the parent.
    Column(modifier = modifier.width(IntrinsicSize.Max).padding(ChipDimens.padding)) {
        GetBubbleWithArrowShape(theme.background, position) {
            // Text and icon colors are taken from the theme argument here.
            BubbleText(text, description, theme.textColor, theme.iconColor, leadingIcon = leadingIcon, trailingIcon = trailingIcon)
        }
    }
}

@Composable
fun BubbleText(
    text: String?,
    description: String,
    textColor: Color,
    iconColor: Color,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    theme: BubbleTheme = BubbleTheme.DARK,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ChipDimens.padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconColor,
            )
        }
        // weight(1f) gives the text column all the width left after the 24dp icons, so long text
        // wraps between them.
        Column(modifier = Modifier.weight(1f)) {
            // A null or empty title is skipped entirely, while the description is always drawn,
            // even when empty.
            if (!text.isNullOrEmpty()) {
                Text(
                    text = text,
                    color = textColor,
                    style = ThemeAccess.typography.body.copy(fontWeight = FontWeight.SemiBold),
                )
            }

            Text(
                text = description,
                color = textColor,
                style = ThemeAccess.typography.italicCaption,
            )
        }
        trailingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconColor,
            )
        }
    }
}
