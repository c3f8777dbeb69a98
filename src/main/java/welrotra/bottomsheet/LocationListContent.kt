/*
 * Shows one selectable chip per location instruction, and nothing when the list is empty. The
 * chosen name lives in the shared state, which each chip's onCheckedChange overwrites.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import chat.ui.compose.ChipByType
import chat.ui.compose.ChipType
import com.fendavel.shop.data.location.model.LocationInstructionDataModel

@Composable
fun LocationListContent(
    items: List<LocationInstructionDataModel>,
    state: MutableState<String>,
) {
    items.indices.forEach {
        val imageVector = ChipType.Selectable.Default
        val itemText = items[it].name

        ChipByType(
            type = imageVector,
            selected = state.value == items[it].name,
            text = itemText,
            onCheckedChange = SetInstructionTextAction(items, it, state)
        )
    }
}
