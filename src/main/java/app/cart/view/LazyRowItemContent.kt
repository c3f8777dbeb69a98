/*
 * Draws one day chip, shown as selected when its text equals the shared state's value. Tapping it
 * writes that text into the state, so every chip with equal text shows as selected.
 */
package app.cart.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.ui.compose.ChipByType
import chat.ui.compose.ForgotPinClickFunction

class LazyRowItemContent(
    private val selectedState: MutableState<String>,
    private val items: List<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // The click handler is remembered per state and item, so recomposition reuses it until one
        // of them changes.
        ChipByType(
            chipType = ForgotPinClickFunction.Default,
            modifier = Modifier.padding(end = 8.dp),
            selected = selectedState.value == item,
            text = item,
            onClick = remember(selectedState, item) { SelectDeliveryItemAction(selectedState, item) },
        )
    }
}
