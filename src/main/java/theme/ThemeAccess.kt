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
}
