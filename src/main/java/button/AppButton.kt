package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.ChipDimens
import theme.Typography2

/**
 * Look of an [AppButton]: its fill, text colour, optional outline, height and text style. The
 * screens pick one by role (Primary, Secondary, Text...) and size (Default, Small, Large...).
 */
open class ButtonStyle(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color?,
    val height: Dp,
    val textStyle: TextStyle,
) {
    /** A role in its regular size; its sizes are read from it (Primary.Large, Text.Small...). */
    class Role(container: Color, content: Color, border: Color?) :
        ButtonStyle(container, content, border, 40.dp, Typography2.regularBody) {
        val Default get() = this
        val Regular get() = this
        val Medium get() = this
        val Filled get() = this
        val Primary get() = this
        val Standard get() = this
        val Large = ButtonStyle(container, content, border, 48.dp, Typography2.boldBody2)
        val Small = ButtonStyle(container, content, border, 32.dp, Typography2.regularCaption)
    }

    companion object {
        val Primary = Role(AppColors.primary, AppColors.white, null)
        val Default = Primary
        val Filled = Primary
        val Solid = Primary
        val Type = Primary
        val Variant = Primary
        val Secondary = Role(AppColors.white, AppColors.primary, AppColors.primary)
        val PRIMARY_OUTLINE = Secondary
        val Tertiary = Role(AppColors.backgroundSubtle, AppColors.primary, null)
        val Text = Role(Color.Transparent, AppColors.primary, null)
        val Plain = Text
        val Logout = Role(AppColors.white, AppColors.error, AppColors.error)
        val Cancel = Role(AppColors.white, AppColors.textSecondary, AppColors.border)
    }
}

/** Some screens name the button look its type or variant; it is the same set of looks. */
typealias ButtonType = ButtonStyle
typealias ButtonVariant = ButtonStyle

/** Height of a button, where a screen sets it apart from the look. */
enum class ButtonSize(val height: Dp) {
    SMALL(32.dp),
    MEDIUM(40.dp),
    LARGE(48.dp),
}

/**
 * The design system's text button: [text] (and an optional leading [icon]) on the look that
 * [style] (or [type]) names. A disabled button greys out and ignores clicks.
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    style: ButtonStyle = ButtonStyle.Primary.Default,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = "",
    type: ButtonStyle = style,
    icon: (@Composable () -> Unit)? = null,
    variant: ButtonStyle = type,
    size: ButtonSize? = null,
) {
    val look = variant
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = size?.height ?: look.height),
        enabled = enabled,
        shape = RoundedCornerShape(ChipDimens.cornerRadius),
        border = look.borderColor?.let { BorderStroke(1.dp, if (enabled) it else AppColors.borderDisabled) },
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = look.containerColor,
            contentColor = look.contentColor,
            disabledBackgroundColor = if (look.containerColor == Color.Transparent) Color.Transparent else AppColors.disabledBackground,
            disabledContentColor = AppColors.textDisabled,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(ChipDimens.iconSpacing), verticalAlignment = Alignment.CenterVertically) {
            icon?.invoke()
            if (text.isNotEmpty()) Text(text = text, style = look.textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The same button looks, under the name a few screens import. */
typealias AppButtonStyle = ButtonStyle

/**
 * A square design-system button that shows only [painter], tinted with the look's content colour;
 * [contentDescription] names it for accessibility.
 */
@Composable
fun AppIconButton(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Primary.Default,
    type: ButtonStyle = style,
    size: ButtonSize = ButtonSize.MEDIUM,
    enabled: Boolean = true,
    contentDescription: String? = null,
) {
    val shape = RoundedCornerShape(ChipDimens.cornerRadius)
    val container = if (enabled || type.containerColor == Color.Transparent) type.containerColor else AppColors.disabledBackground
    Box(
        modifier = modifier
            .size(size.height)
            .clip(shape)
            .background(container, shape)
            .then(type.borderColor?.let { Modifier.border(1.dp, if (enabled) it else AppColors.borderDisabled, shape) } ?: Modifier)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            tint = if (enabled) type.contentColor else AppColors.textDisabled,
            modifier = Modifier.size(size.height / 2),
        )
    }
}

/**
 * A button with its own [border] and [colors]: the leading [icon] and [content] in a row. While
 * [isLoading] it shows a small spinner in their place and ignores clicks.
 */
@Composable
fun AppButton(
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    icon: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !isLoading,
        shape = RoundedCornerShape(ChipDimens.cornerRadius),
        border = border,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        colors = colors,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            icon?.invoke()
            content()
        }
    }
}
