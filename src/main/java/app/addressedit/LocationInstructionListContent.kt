/*
 * Lays out one selectable chip per instruction and marks as selected each chip whose name equals
 * the shared text state. A click copies that name into the state.
 */
package app.addressedit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.location.model.LocationInstructionDataModel
import chat.ui.compose.ChipByType
import chat.ui.compose.ChipType

/**
 * Shows a selectable chip for each location instruction
 * */
@Composable
fun LocationInstructionListContent(
    instructions: List<LocationInstructionDataModel>,
    stringState: MutableState<String>
) {
    for (i in instructions.indices) {
        // Matching is by name, so two instructions with the same name are both shown as selected.
        ChipByType(
            type = ChipType.Selectable.Default,
            title = instructions[i].name,
            isSelected = stringState.value == instructions[i].name,
            onChipClick = SetLocationInstructionText(instructions, i, stringState)
        )
    }
}
