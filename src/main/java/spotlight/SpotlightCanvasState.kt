package spotlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize

/**
 * State object used to manage the [spotlightCanvas] composable.
 */
class SpotlightCanvasState {

    /**
     * Null draws nothing; otherwise spotlightCanvas invokes it above its content.
     */
    val highlight: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    val size = mutableStateOf(DpSize.Unspecified)

    /** Where the canvas stands against the root, added to the elements' root positions. */
    val offset = mutableStateOf(DpOffset.Zero)
}
