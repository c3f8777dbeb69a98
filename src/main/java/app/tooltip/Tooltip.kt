/*
 * Draws a tooltip bubble in Compose: a rounded colored body holding an optional left icon, an
 * optional semibold title, a subtitle and an optional right icon, plus one arrow drawable. The
 * palette sets the body and arrow tint and the text and icon tint, and together with arrowPosition
 * it picks which arrow drawable is loaded. Top and bottom arrows get their own rows above or below
 * the body, while side arrows sit in the same row as the body.
 */
package app.tooltip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import components.VerticalSpacer
import app.functional2.Colors
import theme.Spacing
import theme.Typography2

/**
 * Icons are drawable resource ids, and null leaves out the icon and its 12 dp gap; an empty text
 * hides the title, but the subtitle is always drawn.
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    text: String = "",
    subtitle: String = "",
    @DrawableRes leftIcon: Int? = null,
    @DrawableRes rightIcon: Int? = null,
    arrowPosition: ArrowPosition = ArrowPosition.LEFT,
    color: TooltipColor = TooltipColor.DARK,
) {
    // These are declared without values, so the when below must cover every TooltipColor entry for
    // both to be assigned.
    val background: Color
    val contentColor: Color
    when(color) {
        TooltipColor.DARK -> {
            background = Colors.bgDark
            contentColor = Colors.contentDark
        }
        TooltipColor.LIGHT -> {
            background = Colors.bgLight
            contentColor = Colors.contentLight
        }
    }

    // The drawable is chosen by palette first and then by position; for example LIGHT with
    // BOTTOM_CENTER loads bottom_centre_light.
    @DrawableRes val arrowRes: Int = if (color == TooltipColor.DARK) {
        when(arrowPosition) {
            ArrowPosition.TOP_LEFT -> R.drawable.top_left_dark
            ArrowPosition.TOP_CENTER -> R.drawable.top_centre_dark
            ArrowPosition.TOP_RIGHT -> R.drawable.top_right_dark
            ArrowPosition.LEFT -> R.drawable.left_dark
            ArrowPosition.RIGHT -> R.drawable.right_dark
            ArrowPosition.BOTTOM_LEFT -> R.drawable.bottom_left_dark
            ArrowPosition.BOTTOM_CENTER -> R.drawable.bottom_centre_dark
            ArrowPosition.BOTTOM_RIGHT -> R.drawable.bottom_right_dark
        }
    } else {
        when(arrowPosition) {
            ArrowPosition.TOP_LEFT -> R.drawable.top_left_light
            ArrowPosition.TOP_CENTER -> R.drawable.top_centre_light
            ArrowPosition.TOP_RIGHT -> R.drawable.top_right_light
            ArrowPosition.LEFT -> R.drawable.left_light
            ArrowPosition.RIGHT -> R.drawable.right_light
            ArrowPosition.BOTTOM_LEFT -> R.drawable.bottom_left_light
            ArrowPosition.BOTTOM_CENTER -> R.drawable.bottom_centre_light
            ArrowPosition.BOTTOM_RIGHT -> R.drawable.bottom_right_light
        }
    }

    // IntrinsicSize.Max makes the column as wide as its widest child, so the fillMaxWidth arrow
    // rows span the body's width and not all the space on offer.
    Column(
        modifier = modifier.width(IntrinsicSize.Max)
    ) {
        // Only the three TOP_ positions add a row above; here the else branch stands for TOP_LEFT.
        if(arrowPosition in listOf(ArrowPosition.TOP_LEFT, ArrowPosition.TOP_CENTER, ArrowPosition.TOP_RIGHT)) {
            // Place the arrow above the body according to its horizontal position
            val topArrangement: Arrangement.Horizontal = when (arrowPosition) {
                ArrowPosition.TOP_CENTER -> Arrangement.Center
                ArrowPosition.TOP_RIGHT -> Arrangement.End
                else -> Arrangement.Start
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = topArrangement
            ) {
                // The arrow is tinted with the body color so it reads as part of the bubble. The
                // 12 dp inset keeps a corner arrow past the body's 8 dp rounded corner.
                Icon(
                    painter = painterResource(id = arrowRes),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    tint = background
                )
            }

        }

        // This middle row holds the optional left arrow, the body and the optional right arrow,
        // centered vertically so a side arrow points at the body's middle.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (arrowPosition == ArrowPosition.LEFT) {
                Icon(
                    painter = painterResource(id = arrowRes),
                    contentDescription = null,
                    tint = background
                )
            }
            // Modifier order matters here: the clip and fill cover the whole body, padding then
            // insets the content by 12 dp, and the border is drawn around that inner area in the
            // fill color.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(background, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .border(1.dp, background, RectangleShape)
            ) {
                // The icon and its trailing 12 dp gap appear only when an id is given.
                leftIcon?.let {
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        tint = contentColor
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }

                Column {
                    // With an empty title, this spacer is skipped as well, so only the single
                    // spacer below comes before the subtitle.
                    if(text.isNotEmpty()) {
                        VerticalSpacer(Spacing.small)
                        Text(
                            text = text,
                            color = contentColor,
                            style = Typography2.body.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }

                    // The subtitle is composed even when it is an empty string.
                    VerticalSpacer(Spacing.small)
                    Text(
                        text = subtitle,
                        color = contentColor,
                        style = Typography2.italicCaption
                    )
                }
                // This mirrors the left icon, with the gap placed before the icon.
                if (rightIcon != null) {
                    Spacer(modifier = Modifier.width(12.dp))

                    Icon(
                        painter = painterResource(id = rightIcon),
                        contentDescription = null,
                        tint = contentColor
                    )
                }
            }
            // Placed after the body, so the arrow sits on the right edge.
            if (arrowPosition == ArrowPosition.RIGHT) {
                Icon(
                    painter = painterResource(id = arrowRes),
                    contentDescription = null,
                    tint = background
                )
            }
        }

        // Only BOTTOM_ positions add a row below; the else branch is there only so the when covers
        // every entry, since this check already limits the value to the three bottom entries.
        if(arrowPosition in listOf(ArrowPosition.BOTTOM_LEFT, ArrowPosition.BOTTOM_CENTER, ArrowPosition.BOTTOM_RIGHT)) {
            // Place the arrow below the body according to its horizontal position
            val bottomArrangement: Arrangement.Horizontal = when (arrowPosition) {
                ArrowPosition.BOTTOM_LEFT -> Arrangement.Start
                ArrowPosition.BOTTOM_CENTER -> Arrangement.Center
                ArrowPosition.BOTTOM_RIGHT -> Arrangement.End
                else -> Arrangement.Center
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = bottomArrangement
            ) {
                // Same inset and tint as the top arrow, so the top and bottom variants line up.
                Icon(
                    painter = painterResource(id = arrowRes),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    tint = background
                )
            }
        }
    }
}
