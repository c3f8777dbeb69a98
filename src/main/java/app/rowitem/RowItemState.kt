package app.rowitem

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density

/** The tallest card measured in one product row, shared by every card of that row. */
class RowItemState {
    var maxHeight by mutableIntStateOf(0)
}

/** Each card reports its height and is given at least the row's tallest, so the row's cards line up. */
fun rowItemModifier(state: RowItemState, density: Density): Modifier =
    Modifier
        .onSizeChanged { if (it.height > state.maxHeight) state.maxHeight = it.height }
        .heightIn(min = with(density) { state.maxHeight.toDp() })
