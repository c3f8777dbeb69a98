/*
 * Draws a pill-shaped, clickable badge with a leading icon, a label and an optional trailing
 * caption in one row. Badge turns its padding and click handling into a modifier and passes it,
 * with a border, to BadgeContainer. BadgeContainer draws the shape and border with a Surface and
 * puts the row content inside it. Because the container applies the modifier to the inner row, the
 * padding and the click area both sit inside the border.
 */
package app.badge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.AppDimens
import theme.AppTheme

@Composable
fun Badge(
    text: String,
    modifier: Modifier = Modifier,
    leadingIcon: Painter = painterResource(id = R.drawable.ic_astro_koin_big),
    trailingText: String? = null,
    onClick: () -> Unit = NoOpAction
) {
    // The padding is uneven: the end side gets spacingMedium, while the start, top and bottom get
    // spacingSmall.
    val spacing = AppTheme.dimens.spacingSmall
    val endSpacing = AppTheme.dimens.spacingMedium

    // Padding comes before clickable in the chain, so the click and ripple area covers only the
    // content inside the padding, not the padded strip.
    val m = modifier
        .padding(start = spacing, top = spacing, end = endSpacing, bottom = spacing)
        .clickable { onClick() }

    BadgeContainer(
        modifier = m,
        border = BorderStroke(1.dp, AppTheme.colors.badgeBorder)
    ) {
        Icon(
            painter = leadingIcon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        Spacer(Modifier.width(AppTheme.dimens.spacingSmall))

        Text(
            text = text,
            style = AppTheme.typography.badgeLabel.copy(
                color = AppTheme.colors.badgeText,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )

        // An empty caption is treated like null, so neither the caption text nor its spacer is
        // drawn.
        if (!trailingText.isNullOrEmpty()) {
            Spacer(Modifier.width(AppTheme.dimens.spacingSmall))
            Text(
                text = trailingText,
                style = AppTheme.typography.badgeCaption.copy(
                    color = AppTheme.colors.badgeText,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
    }
}

@Composable
fun BadgeContainer(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(AppDimens.radiusPill),
    border: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit
) {
    // The modifier is applied to the inner row, not to the surface
    Surface(shape = shape, border = border) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
