package layout

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density

/** The tallest height, in pixels, that the items sharing this state have measured so far. */
class EqualHeightState {
    var maxHeightPx by mutableIntStateOf(0)
}

/**
 * Gives every item that shares [state] the height of the tallest one: each item reports its
 * measured height, and all of them are held to at least the largest height reported.
 */
fun equalHeightModifier(state: EqualHeightState, density: Density): Modifier =
    Modifier
        .heightIn(min = with(density) { state.maxHeightPx.toDp() })
        .onSizeChanged { if (it.height > state.maxHeightPx) state.maxHeightPx = it.height }
