/*
 * Exposes the lazy-item heading and the theme-host preview as top-level composable lambdas.
 */
package app.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import theme.ThemeAccess

val previewContent: @Composable LazyItemScope.() -> Unit = ButtonOptionPreview.instance

private val astroThemePreviewContent: @Composable ThemeAccess.() -> Unit = AstroThemePreview.instance
