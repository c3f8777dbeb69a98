package theme

import androidx.compose.runtime.Composable

/**
 * Getters are composable because current is readable only during composition; the nearest provided
 * value wins.
 */
object ThemeAccess {
    val sizes
        @Composable
        get() = LocalSizes.current
    val colors
        @Composable
        get() = LocalColors.current
    val typography
        @Composable
        get() = LocalTypography.current

    /** Spacing, sizes and corners; they do not change with the provided theme. */
    val dimens get() = ChipDimens
    val spacing get() = ChipDimens
    val dimensions get() = ChipDimens
    val spaces get() = ChipDimens
    val palette
        @Composable
        get() = LocalColors.current
    val currentColors
        @Composable
        get() = LocalColors.current
    val textStyles
        @Composable
        get() = LocalTypography.current
    val instance get() = this
    /** The provided colours, read where a composable only needs the theme in place. */
    val current
        @Composable
        get() = LocalColors.current
    val LocalDimens get() = LocalSizes
}
