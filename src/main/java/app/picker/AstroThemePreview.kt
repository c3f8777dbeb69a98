package app.picker

import androidx.compose.runtime.Composable
import app.ui.buttons.StandardButton
import kotlinx.collections.immutable.toImmutableList
import theme.ThemeAccess

/**
 * Theme block that renders [ThemeHost] with the default atoms.
 */
object AstroThemePreview {
    /**
     * The list is converted to an immutable list because ThemeHost takes an ImmutableList, which
     * Compose can treat as stable.
     */
    val instance: @Composable ThemeAccess.() -> Unit = {
        ThemeHost(
            atoms = StandardButton.default().toImmutableList()
        )
    }
}
