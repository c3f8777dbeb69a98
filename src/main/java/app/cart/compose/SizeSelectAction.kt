/*
 * Records the chosen product id and stores the selected index under the component's id, then
 * dispatches OnCategoryL1Click with both values.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import app.dlp.ui.ComponentUiModel
import app.home.state.HomeAction

class SizeSelectAction(val item: ComponentUiModel, val selectAction: (HomeAction) -> Unit, val itemSelectedIndex: MutableState<Int>, val selectedIndex: MutableState<MutableMap<Int, Int>>): (Int,Int) -> Unit {
    override fun invoke(selectedIndexValue: Int, productId: Int) {
        itemSelectedIndex.value = productId
        // There is one entry per component id; reselecting replaces the earlier index.
        selectedIndex.value[item.id] = selectedIndexValue
        selectAction(HomeAction.OnCategoryL1Click(selectedIndexValue, productId))
    }
}
