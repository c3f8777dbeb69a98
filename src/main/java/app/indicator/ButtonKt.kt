package app.indicator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SelectableChipColors
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import theme.AppColors

/**
 * Selectable button drawn as a [Surface] whose color follows [selected].
 *
 * @param onClick called when this button is clicked
 * @param modifier the [Modifier] to be applied to this button
 * @param enabled used to resolve the content color of this button
 * @param border the border to draw around the container of this button
 * @param colors colors used to resolve the content color for this button in different states
 * @param content the content of this button
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Button(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(50)),
    border: BorderStroke? = null,
    colors: SelectableChipColors = ChipDefaults.filterChipColors(),
    elevation: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // The content color is split. Surface gets it fully opaque, and its alpha is passed through
    // LocalContentAlpha below, so content applies the alpha itself.
    val contentColor = colors.contentColor(enabled, selected)
    // The Checkbox role together with selected lets accessibility services report the on/off
    // state.
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Checkbox },
        shape = shape,
        color = if (selected) AppColors.chipSelected else AppColors.chipUnselected,
        contentColor = contentColor.value.copy(alpha = 1.0f),
        border = border,
        interactionSource = interactionSource
    ) {
        CompositionLocalProvider(LocalContentAlpha provides contentColor.value.alpha) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // leadingContent is shown only while selected. Otherwise the elevation slot is
                // used instead, and if that is null too, nothing is drawn before the content.
                val icon = if (selected && leadingContent != null) leadingContent else elevation
                if (icon != null) {
                    // The leading slot is tinted with leadingIconColor, not the content color used
                    // for the rest of the row.
                    CompositionLocalProvider(
                        LocalContentColor provides colors.leadingIconColor(enabled, selected).value,
                        content = icon
                    )
                }
                content()
                // Trailing content always comes after the main content in the row.
                trailingContent?.invoke()
            }
        }
    }
}
