package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Provides the given theme values to [content]; each one defaults to the value currently provided.
 */
@Composable
fun Content(
    sizes: ChipDimens = ThemeAccess.sizes,
    typography: Typography2 = ThemeAccess.typography,
    colors: AppColors = ThemeAccess.colors,
    content: @Composable ThemeAccess.() -> Unit
) {
    // Defaults are the current values, so nesting overrides only the arguments passed.
    CompositionLocalProvider(
        LocalTypography provides typography,
        LocalSizes provides sizes,
        LocalColors provides colors
    ) {
        // The receiver lets content read sizes, colors and typography unqualified.
        content(ThemeAccess)
    }
}
