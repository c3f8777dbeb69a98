/*
 * Writes the name of the instruction at the stored index into the shared text state when clicked.
 */
package app.addressedit

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.location.model.LocationInstructionDataModel

/**
 * Sets the location text instruction
 * */
class SetLocationInstructionText(
    private val instructions: List<LocationInstructionDataModel>,
    private val index: Int,
    private val stringState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // index must be within the list captured here.
        stringState.value = instructions[index].name
    }
}
