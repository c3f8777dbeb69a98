/*
 * Renders one chip in one of eight layouts, chosen by the ForgotPinClickFunction variant it is
 * given: icon only, avatar, label, icon plus label, or label plus trailing icon, each at a 40dp or
 * 30dp size. ChipByType picks colors from ChipColors by the selected flag and spacing from
 * ChipDimens, then hands everything to BasicChip. BasicChip wraps a selectable Material Surface
 * with a checkbox role and a pill shape. It lays out an optional leading or selected icon, then
 * the content, then an optional trailing icon in a row. Any variant not matched draws nothing.
 */
package chat.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SelectableChipColors
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme.ChipColors
import theme.ChipDimens

/**
 * The selected flag drives tint, border and background together. For example, selected=true with
 * IconLabel.Small gives a 30dp-high chip with a selectedBorder outline and a selectedIconTint
 * icon. The Surface fill is selectedBackground. With selected=false, each of these switches to its
 * plain counterpart. The onClick default is EmptyAction, so a chip built without a handler still
 * accepts clicks but does nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChipByType(
    type: ForgotPinClickFunction,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    label: String = "",
    onClick: () -> Unit = EmptyAction,
) {
    // Tint and background are remembered per selection state.
    val iconTint by remember(selected) { mutableStateOf(if (selected) ChipColors.selectedIconTint else ChipColors.iconTint) }
    // The border color is recomputed on every composition, so it
    // follows changes to selected.
    val borderColor = if (selected) ChipColors.selectedBorder else ChipColors.border
    val background by remember(selected) { mutableStateOf(if (selected) ChipColors.selectedBackground else ChipColors.background) }

    // Each branch smart-casts type, which is how type.resId and type.style become reachable. Only
    // these eight subtypes are handled; the else branch emits no UI at all, so an unknown variant
    // takes up no space.
    when (type) {
        is ForgotPinClickFunction.Leading.Icon -> {
            // size sets both width and height to 40dp, so the chip is square. BasicChip's default
            // 50-percent corner size then rounds it into a circle.
            BasicChip(
                selected = selected,
                onClick = onClick,
                modifier = modifier.size(40.dp),
                border = BorderStroke(ChipDefaults.OutlinedBorderSize, borderColor),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = background,
                    contentColor = ChipColors.content,
                    selectedContentColor = ChipColors.selectedContent
                )
            ) {
                // The Box fills the whole chip and insets it by edgePadding, so the icon is drawn
                // inside the remaining square and stays centered.
                Box(
                    modifier = Modifier.fillMaxSize().padding(ChipDimens.edgePadding),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(type.resId),
                        contentDescription = "",
                        tint = iconTint
                    )
                }
            }
        }

        is ForgotPinClickFunction.Leading.Avatar -> {
            // The same layout as the icon chip at 30dp. The avatar resource is drawn through Icon
            // with the selection tint, so it is recolored like any other icon.
            BasicChip(
                selected = selected,
                onClick = onClick,
                modifier = modifier.size(30.dp),
                border = BorderStroke(ChipDefaults.OutlinedBorderSize, borderColor),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = background,
                    contentColor = ChipColors.content,
                    selectedContentColor = ChipColors.selectedContent
                )
            ) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(ChipDimens.edgePadding),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(type.resId),
                        contentDescription = "",
                        tint = iconTint
                    )
                }
            }
        }

        is ForgotPinClickFunction.Label.Large -> {
            // The 40dp size fixes the height only, and the label is padded inside that
            // box.
            BasicChip(
                selected = selected,
                onClick = onClick,
                modifier = modifier.height(40.dp),
                border = BorderStroke(ChipDefaults.OutlinedBorderSize, borderColor),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = background,
                    contentColor = ChipColors.content,
                    selectedContentColor = ChipColors.selectedContent
                )
            ) {
                // The horizontal textPadding sets the chip width around the label, since only the
                // height is fixed.
                Box(
                    modifier = Modifier.padding(
                        horizontal = ChipDimens.textPadding,
                        vertical = ChipDimens.largeVerticalPadding
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = label,
                        style = type.style
                    )
                }
            }
        }

        is ForgotPinClickFunction.Label.Small -> {
            BasicChip(
                selected = selected,
                onClick = onClick,
                modifier = modifier.height(30.dp),
                border = BorderStroke(ChipDefaults.OutlinedBorderSize, borderColor),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = background,
                    contentColor = ChipColors.content,
                    selectedContentColor = ChipColors.selectedContent
                )
            ) {
                // The small label chip pads horizontally with edgePadding, not with textPadding as
                // the large one does.
                Box(
                    modifier = Modifier.padding(
                        horizontal = ChipDimens.edgePadding,
                        vertical = ChipDimens.smallVerticalPadding
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = label,
                        style = type.style
                    )
                }
            }
        }

        is ForgotPinClickFunction.IconLabel.Large -> {
            // The icon goes into BasicChip's leading slot. Its end padding supplies the
            // icon-to-text gap, so the Text below has no start padding and edgePadding on the icon
            // forms the left edge.
            BasicChip(
                selected = selected,
                onClick = onClick,
                modifier = modifier.height(40.dp),
                border = BorderStroke(ChipDefaults.OutlinedBorderSize, borderColor),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = background,
                    contentColor = ChipColors.content,
                    selectedContentColor = ChipColors.selectedContent
                ),
                leadingIcon = {
                    Icon(
                        painter = painterResource(type.resId),
                        contentDescription = "",
                        modifier = Modifier.padding(start = ChipDimens.edgePadding, end = ChipDimens.iconTextGap),
                        tint = iconTint
                    )
                }
            ) {
                // Top and bottom padding set the label's vertical spacing inside the 40dp height.
                // The end padding closes the right edge.
                Text(
                    text = label,
                    modifier = Modifier.padding(
                        top = ChipDimens.largeVerticalPadding,
                        end = ChipDimens.textPadding,
                        bottom = ChipDimens.largeVerticalPadding
                    ),
                    style = type.style
                )
            }
        }

        is ForgotPinClickFunction.IconLabel.Small -> {
            BasicChip(
                selected = selected,
                onClick = onClick,
                modifier = modifier.height(30.dp),
                border = BorderStroke(ChipDefaults.OutlinedBorderSize, borderColor),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = background,
                    contentColor = ChipColors.content,
                    selectedContentColor = ChipColors.selectedContent
                ),
                leadingIcon = {
                    Icon(
                        painter = painterResource(type.resId),
                        contentDescription = "",
                        modifier = Modifier.padding(start = ChipDimens.edgePadding, end = ChipDimens.iconTextGap),
                        tint = iconTint
                    )
                }
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(
                        top = ChipDimens.smallVerticalPadding,
                        end = ChipDimens.textPadding,
                        bottom = ChipDimens.smallVerticalPadding
                    ),
                    style = type.style
                )
            }
        }

        is ForgotPinClickFunction.Trailing.Large -> {
            // This mirrors the icon-plus-label layout. The icon sits in the trailing slot with
            // iconTextGap before it and edgePadding after it, and the Text pads only its start.
            BasicChip(
                selected = selected,
                onClick = onClick,
                modifier = modifier.height(40.dp),
                border = BorderStroke(ChipDefaults.OutlinedBorderSize, borderColor),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = background,
                    contentColor = ChipColors.content,
                    selectedContentColor = ChipColors.selectedContent
                ),
                trailingIcon = {
                    Icon(
                        painter = painterResource(type.resId),
                        contentDescription = "",
                        modifier = Modifier.padding(start = ChipDimens.iconTextGap, end = ChipDimens.edgePadding),
                        tint = iconTint
                    )
                }
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(
                        start = ChipDimens.textPadding,
                        top = ChipDimens.largeVerticalPadding,
                        bottom = ChipDimens.largeVerticalPadding
                    ),
                    style = type.style
                )
            }
        }

        is ForgotPinClickFunction.Trailing.Small -> {
            // Same as the large trailing chip, with a 30dp height and the small vertical padding
            // on the label.
            BasicChip(
                selected = selected,
                onClick = onClick,
                modifier = modifier.height(30.dp),
                border = BorderStroke(ChipDefaults.OutlinedBorderSize, borderColor),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = background,
                    contentColor = ChipColors.content,
                    selectedContentColor = ChipColors.selectedContent
                ),
                trailingIcon = {
                    Icon(
                        painter = painterResource(type.resId),
                        contentDescription = "",
                        modifier = Modifier.padding(start = ChipDimens.iconTextGap, end = ChipDimens.edgePadding),
                        tint = iconTint
                    )
                }
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(
                        start = ChipDimens.textPadding,
                        top = ChipDimens.smallVerticalPadding,
                        bottom = ChipDimens.smallVerticalPadding
                    ),
                    style = type.style
                )
            }
        }

        else -> {}
    }
}

/* Selectable chip with optional leading, selected and trailing icons. */

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BasicChip(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(50)),
        border: BorderStroke? = null,
        colors: SelectableChipColors = ChipDefaults.filterChipColors(),
        leadingIcon: @Composable (() -> Unit)? = null,
        selectedIcon: @Composable (() -> Unit)? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        content: @Composable RowScope.() -> Unit,
) {
    // The color set's content color for the current state is applied as the Surface content color at
    // full opacity. The Surface fill itself is picked from ChipColors by selection.
    val contentColor = colors.contentColor(enabled, selected)

    // Turning off minimum touch target enforcement keeps the 30dp and 40dp sizes set by
    // ChipByType. Without it, a clickable Surface would be enlarged to the Material minimum touch
    // size.
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        // This Surface overload takes selected and onClick, so it handles the click and exposes
        // selection state. The checkbox role added to the modifier announces the chip as
        // togglable.
        Surface(
            selected = selected,
            onClick = onClick,
            modifier = modifier.semantics { role = Role.Checkbox },
            shape = shape,
            color = if (selected) ChipColors.selectedBackground else ChipColors.unselectedSurface,
            contentColor = contentColor.value.copy(alpha = 1.0f),
            border = border,
            interactionSource = interactionSource
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The Box is only created when it will draw something. When selected, selectedIcon
                // is stacked over leadingIcon in the same Box instead of being placed beside it.
                if (leadingIcon != null || (selected && selectedIcon != null)) {
                    Box {
                        if (leadingIcon != null) {
                            // Only the leading icon gets LocalContentColor from
                            // colors.leadingIconColor. selectedIcon and trailingIcon inherit the
                            // Surface content color, although ChipByType passes explicit tints to
                            // its icons anyway.
                            CompositionLocalProvider(
                                LocalContentColor provides colors.leadingIconColor(enabled, selected).value,
                                content = leadingIcon
                            )
                        }
                        if (selected && selectedIcon != null) {
                            selectedIcon()
                        }
                    }
                }
                // The content runs in RowScope between the leading and trailing slots, so callers
                // may use weight or align.
                content()
                if (trailingIcon != null) {
                    trailingIcon()
                }
            }
        }
    }
}
