/*
 * Draws one PwpCard for the item at a given index. A WeightUpdateHandler handles add-to-cart taps
 * and a PwpSelectWrapper handles card clicks. Whether the tooltip sits above the card depends on
 * the item's position and on two shared MutableState values.
 */
package app.cart.weight

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activitysheet.PwpCard
import app.activitysheet.PwpContent
import app.state.PwpListState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws a card like PwpItemsContent, but passes no counter, and the last card shows its tooltip above.
 */
internal class SelectablePwpItemsContent(
    private val items: ImmutableList<PwpContent>,
    private val state: PwpListState,
    private val onChange: (ChangeCartParam, weightData: ProductWeightDataModel) -> Unit,
    private val onSelect: (PwpContent) -> Unit,
    private val onItemSelect: (Int, PwpContent) -> Unit,
    private val onRemove: (Int, PwpContent) -> Unit,
    private val firstValue: MutableState<Int>,
    private val secondValue: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws if index is outside items, so the caller must give only positions
        // within this list.
        val item = items[index]
        // remember builds this handler once and rebuilds it only when onChange or onSelect
        // changes.
        val onSelectHandler = remember(onChange, onSelect) { WeightUpdateHandler(onChange, onSelect) }
        val onItemSelectHandler = remember(onItemSelect) { PwpSelectWrapper(onItemSelect) }
        // isTooltipAbove is true only at the index equal to the size of state.ineligiblePwpList
        // minus one, and only while both MutableState values hold the same number. With 4
        // ineligible items, index 3 and values 5 and 5 give true. With no ineligible items the
        // target index is -1, so no card matches.
        PwpCard(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            content = item,
            onAddToCart = onSelectHandler,
            showSearchProduct = (!item.isEligible && item.categoryIds.isNotEmpty()),
            onImpression = onRemove,
            isTooltipAbove = (index == state.ineligiblePwpList.size - 1 && firstValue.value == secondValue.value),
            onClick = onItemSelectHandler
        )
    }
}
