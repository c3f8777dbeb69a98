/*
 * Writes the name of the item at the given index into the state. An index outside the list throws
 * only when the action runs.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.location.model.LocationInstructionDataModel

class SetInstructionTextAction(
    private val items: List<LocationInstructionDataModel>,
    private val index: Int,
    private val state: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        state.value = items[index].name
    }
}
