/*
 * Holds a static composition local for ComposeSettings; where nothing provides a value, it falls
 * back to a new ComposeSettings.
 */
package composesettings

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ComposeLocals {
    val localSettings: ProvidableCompositionLocal<ComposeSettings> = staticCompositionLocalOf { ComposeSettings() }
}
