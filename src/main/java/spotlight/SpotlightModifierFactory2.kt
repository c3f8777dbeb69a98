/*
 * Declares a factory that builds a Modifier from a horizontal alignment and an enabled flag.
 */
package spotlight

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface SpotlightModifierFactory2 {
    fun createModifier(alignment: Alignment.Horizontal, enabled: Boolean): Modifier
}
