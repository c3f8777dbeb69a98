/*
 * Reports the banner under the pager's current page. The page minus index is passed with the list
 * size to ArrayUtils.wrapIndex to find the item. onSelect then gets that banner, the raw page
 * number, isSelected's value and an Empty layout.
 */
package app.cart.ui5

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.customer.address.BannerLayout
import app.customer.address.BannerUiModel
import app.util.ArrayUtils

// Handler for item selection result
internal class ItemSelectionHandler(
    private val listState: PagerState,
    private val index: Int,
    private val onSelect: Function4<BannerUiModel, Int, Boolean, BannerLayout, Unit>,
    private val items: State<List<BannerUiModel>>,
    private val isSelected: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke(): Unit {
        val pagerIndex = listState.currentPage
        val itemIndex = ArrayUtils.wrapIndex(pagerIndex - index, items.value.size)
        val selectedItem = items.value.getOrNull(itemIndex)
        // If the computed index falls outside the list, getOrNull yields null and onSelect is not
        // called.
        selectedItem?.let {
            onSelect(it, pagerIndex, isSelected.value, BannerLayout.Empty)
        }
    }
}
