/*
 * Builds the per-index content lambda for a lazy list, turning each index into a MenuItem for that
 * entry of items.
 */
package account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import account.address.ui.MenuItem
import components.PinItemState
import util.orZero
import account.MenuState

@Composable
private fun accountPinListItemContent(
    items: List<PinItemState>,
    uiState: PinListUiState,
    onItemClick: (PinItemState) -> Unit,
    strings: MenuState
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        MenuItem(
            item = items[index],
            isSelected = index == uiState.selectedIndex.orZero(),
            menuState = strings,
            onClick = onItemClick
        )
    }
}
