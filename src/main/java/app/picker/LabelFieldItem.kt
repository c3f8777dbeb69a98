/*
 * Shows a full-width text field bound to a label state that the caller owns. Each edit first
 * writes the new text into that state, then calls onLabelChange.
 */
package app.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import alerts.SearchTextField

@Composable
fun LabelFieldItem(
    labelState: MutableState<String>,
    onLabelChange: (String) -> Unit
) {
    val label = labelState.value
    // Remembered per state and callback pair, so the field gets the same lambda across
    // recompositions. The state is written first, so the field shows the typed text whatever
    // onLabelChange does.
    val onValueChange = remember(labelState, onLabelChange) {
        { newLabel: String ->
            labelState.value = newLabel
            onLabelChange(newLabel)
        }
    }
    SearchTextField(
        Modifier.padding(bottom = 28.dp).fillMaxWidth(),
        label,
        "Change label to interact",
        onValueChange
    )
}
