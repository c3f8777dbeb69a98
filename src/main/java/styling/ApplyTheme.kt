package styling

import androidx.compose.runtime.Composable
import theme.ThemeAccess

/** Reads [theme]'s provided colours in composition, as a screen does before it draws with them. */
@Composable
fun applyTheme(theme: ThemeAccess) {
    theme.colors
}
