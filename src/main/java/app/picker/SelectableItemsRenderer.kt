/*
 * Renders row index of a lazy list of chips as a CheckboxRow followed by a 1dp divider. All rows
 * share one selection state, so at most one value is selected at a time. A switch changes that
 * state only through SelectOnCheckedAction.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productcategory.ChipItem
import theme.AppColors

@Composable
fun LazyItemScope.SelectableItemsRenderer(
    items: List<ChipItem>,
    selectedState: MutableState<ChipItem?>,
    onSelect: (ChipItem) -> Unit,
    index: Int
) {
    val item = items[index]
    // Compared with equals, so every item equal to the selected value shows as checked.
    val isSelected = selectedState.value == item
    // Keyed on all three inputs, so a new action is built only when one of them changes.
    val onCheckedChange = remember(selectedState, item, onSelect) {
        SelectOnCheckedAction(item, selectedState, onSelect)
    }
    CheckboxRow(label = item.text, checked = isSelected, onCheckedChange = onCheckedChange)
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.divider)
    )
}
