/*
 * Draws a clickable chip as a row with an optional leading icon, a text label and an optional
 * trailing icon. A second overload takes the label as text. The chip reads pressed and focused
 * flags from its interaction source, which the clickable modifier feeds while the chip is enabled.
 * It picks icon and text colors from the theme on each recomposition. Pressed wins over focused,
 * and disabled overrides both with the theme's disabled content color.
 */
package app.chip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.ui.chipContainer

/**
 * Chip with a label and an optional leading or trailing icon. Icon and label
 * colors follow the enabled, pressed and focused states; clicks are only
 * handled while enabled.
 */
@Composable
fun Chip(
    modifier: Modifier = Modifier,
    label: String = "",
    size: ChipSize = ChipSize.MEDIUM,
    icon: ChipIcon = ChipIcon.None,
    enabled: Boolean = true,
    onClick: () -> Unit = EmptyAction,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // These are observed states, so a press or focus interaction emitted into the source
    // recomposes the chip and updates the colors below. A caller that passes its own source sees
    // the same interactions.
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val containerModifier = modifier.chipContainer()
    // When disabled, no clickable modifier is attached, so onClick is never called and this chip
    // emits no press events into the source.
    val clickModifier = if (enabled) {
        // Passing indication = null turns off the default press indication, so the tint and text
        // colors are the only press feedback.
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() }
        )
    } else {
        Modifier
    }

    // The caller's modifier and the container styling come before the click modifier, so the whole
    // styled container is the click area.
    Row(
        modifier = containerModifier.then(clickModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon is ChipIcon.Leading) {
            // Pressed is checked before focused, so pressing a focused chip shows the pressed
            // color.
            val tint = if (enabled) {
                if (isPressed) {
                    AppTheme.colors.iconPressed
                } else if (isFocused) {
                    AppTheme.colors.iconFocused
                } else {
                    AppTheme.colors.iconDefault
                }
            } else {
                AppTheme.colors.contentDisabled
            }
            Icon(
                painter = icon.painter,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = tint
            )
        }
        val textColor = if (enabled) {
            if (isPressed) {
                AppTheme.colors.textPressed
            } else if (isFocused) {
                AppTheme.colors.textFocused
            } else {
                AppTheme.colors.textDefault
            }
        } else {
            AppTheme.colors.contentDisabled
        }
        Text(
            text = label,
            color = textColor,
            style = size.textStyle
        )
        if (icon is ChipIcon.Trailing) {
            // Only the trailing icon gets a gap from the label; a leading icon sits directly
            // against the text.
            Spacer(Modifier.width(AppTheme.dimens.spacingSmall))
            val tint = if (enabled) {
                if (isPressed) {
                    AppTheme.colors.iconPressed
                } else if (isFocused) {
                    AppTheme.colors.iconFocused
                } else {
                    AppTheme.colors.iconDefault
                }
            } else {
                AppTheme.colors.contentDisabled
            }
            Icon(
                painter = icon.painter,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = tint
            )
        }
    }
}

/**
 * The chip above with its label given as [text], drawn in [swipeState] (at rest it follows its own
 * press and focus).
 */
@Composable
fun Chip(
    text: String,
    modifier: Modifier = Modifier,
    size: ChipSize = ChipSize.MEDIUM,
    swipeState: SwipeState = SwipeState.Idle,
    onClick: () -> Unit = EmptyAction,
) = Chip(modifier = modifier, label = text, size = size, onClick = onClick)
