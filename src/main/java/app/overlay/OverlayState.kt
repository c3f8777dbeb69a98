/*
 * Holds an observable overlay height in dp; null means none recorded yet.
 */
package app.overlay

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class OverlayState {
    val height = mutableStateOf<Dp?>(null)
}
