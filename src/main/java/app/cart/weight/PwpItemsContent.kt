/*
 * Draws one PwpCard for the item at a given index of items and connects its callbacks. An
 * add-to-cart tap goes through a WeightChangeHandler, which reports a one-unit cart change and
 * then the selected item. A card click goes through an ItemSelectWrapper to onItemSelect. onRemove
 * is passed straight to the card.
 */
package app.cart.weight

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activitysheet.PwpCard
import app.activitysheet.PwpContent
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList

internal class PwpItemsContent(
    private val items: ImmutableList<PwpContent>,
    private val onChange: (ChangeCartParam, weightData: ProductWeightDataModel) -> Unit,
    private val onSelect: (PwpContent) -> Unit,
    private val onItemSelect: (Int, PwpContent) -> Unit,
    private val onRemove: (Int, PwpContent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // remember keeps this handler across recompositions and builds a new one only when
        // onChange or onSelect changes.
        val onSelectHandler = remember(onChange, onSelect) { WeightChangeHandler(onChange, onSelect) }
        // This wrapper is rebuilt only when onItemSelect changes, so the card gets the same click
        // callback between recompositions.
        val onItemSelectHandler = remember(onItemSelect) { ItemSelectWrapper(onItemSelect) }
        // The search-product option shows only for an item that is not eligible and has at least
        // one category id. onRemove is handed to the card as its onImpression callback.
        PwpCard(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            index = index,
            content = item,
            onAddToCart = onSelectHandler,
            showSearchProduct = !item.isEligible && item.categoryIds.isNotEmpty(),
            onImpression = onRemove,
            onClick = onItemSelectHandler
        )
    }
}
