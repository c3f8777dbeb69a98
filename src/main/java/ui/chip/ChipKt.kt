/*
 * Draws a circular icon button whose fill and outline follow its press and focus state, with an
 * optional indicator in the corner chosen by ChipState. The same interaction source feeds both the
 * IconButton and the state reads, so the colours are worked out again each time a press or focus
 * change is collected. The selected flag does two jobs: it enables the button, and it picks the
 * style colours over the disabled ones.
 */
package ui.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTypography
import theme.LocalAppTheme
import app.chip.ChipSize
import app.ui.chip.ChipStyle

/**
 * Size sets the button size, the icon padding and the indicator size, while text goes to Icon as
 * its content description and is never drawn.
 */
@Composable
fun Chip(painter: Painter,
    modifier: Modifier = Modifier,
             text: String = "",
         state: ChipState = ChipState.Empty,
             style: ChipStyle = ChipStyle.PRIMARY_OUTLINE,
             size: ChipSize  = ChipSize.LARGE,
             selected: Boolean = true,
             onClick: () -> Unit = {},
             interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }){

    // Both values come from the interactionSource handed to IconButton below, so presses and focus
    // on that button show up here as State values.
    val pressed = interactionSource.collectIsPressedAsState()
    val focused = interactionSource.collectIsFocusedAsState()
    val disabledBackground = AppColors.disabledBackground
    val disabledBorder = AppColors.disabledBorder
    // When selected is false the button is disabled, so it takes no clicks, and the colour choices
    // below fall through to the disabled values.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(size.buttonSize),
        enabled = selected,
        interactionSource = interactionSource
    ) {
        Box(
            modifier = Modifier.border(BorderStroke(0.dp, AppColors.outline.copy(alpha = 0f)), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // The order sets the priority: press beats focus, which beats selection, so a focused,
            // unpressed, selected chip gets focusedBackground.
            val background = when {
                pressed.value -> style.pressedBackground
                focused.value -> style.focusedBackground
                selected -> style.background
                else -> disabledBackground
            }
            // While the chip is pressed or focused the outline is transparent, so only the fill
            // shows the interaction.
            val border = when {
                pressed.value || focused.value -> Color.Transparent
                selected -> style.border
                else -> disabledBorder
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(background)
                    .border(1.dp, border, CircleShape)
            ) {
                // The icon fills the circle inside iconPadding, and when the chip is not selected
                // Color.Unspecified leaves the painter's own colours untinted.
                Icon(
                    painter,
                    text,
                    Modifier.align(Alignment.Center).fillMaxSize().padding(size.iconPadding),
                    tint = if (selected) style.iconTint else Color.Unspecified
                )
            }
            // Indicator in the top end corner: a plain dot, or a badge that may hold text
            when (state) {
                is ChipState.Empty -> {
                    // Empty draws a fixed dot of indicatorSize, inset by indicatorPadding from the
                    // top end corner.
                    Box(Modifier.wrapContentSize().padding(size.indicatorPadding).align(Alignment.TopEnd)) {
                        Box(
                            Modifier
                                .size(size.indicatorSize)
                                .clip(CircleShape)
                                .background(AppColors.badgeBackground)
                        )
                    }
                }
                is ChipState.Label -> {
                    // Label draws a badge in the same corner, while Hidden matches the else branch
                    // and draws no indicator.
                    Box(Modifier.wrapContentSize().padding(size.indicatorPadding).align(Alignment.TopEnd)) {
                        val indicatorSize = size.indicatorSize
                        // defaultMinSize keeps the badge at least as large as the dot while
                        // letting it grow with its content.
                        Box(
                            Modifier
                                .defaultMinSize(indicatorSize, indicatorSize)
                                .clip(CircleShape)
                                .background(AppColors.badgeBackground)
                        ) {
                            // SMALL chips get no text child, so their badge stays at the minimum
                            // dot size.
                            if (size != ChipSize.SMALL) {
                                val textModifier = Modifier.align(Alignment.Center).padding(horizontal = 4.dp, vertical = 2.dp)
                                LocalAppTheme.current
                                Text(
                                    "",
                                    textModifier,
                                    textAlign = TextAlign.Center,
                                    style = AppTypography.badge.copy(color = AppColors.badgeContent)
                                )
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

}
