/*
 * Adds each product of a flash sale to a lazy list as its own item. When invoked on a
 * LazyListScope, it builds one CartItemListContent shared by all rows and registers
 * productList.size entries. An empty list therefore adds nothing, and Content is never called.
 * Each entry's key comes from the index and the item, and its content type is always null.
 */
package app.cart.list

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.ImmutableList
import app.customer.address.CartDataUiModel
import app.customer.address.FlashSaleUiModel
import app.customer.address.ProductDataUiModel
import app.home.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class CartLazyRowContent(
    product: FlashSaleUiModel,
    itemsState: ImmutableList<CartDataUiModel>,
    onNoteChange: (Int, String, ProductUiModel) -> Unit,
    onQuantityChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit,
    onItemClick: (ProductUiModel) -> Unit,
    enabled: Boolean,
    onRemove: () -> Unit,
    isEditable: Boolean,
    onParamChange: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    onWeightChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit,
) : (LazyListScope) -> Unit {

    private val product: FlashSaleUiModel = product
    private val itemsState: ImmutableList<CartDataUiModel> = itemsState
    private val onNoteChange: (Int, String, ProductUiModel) -> Unit = onNoteChange
    private val onQuantityChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = onQuantityChange
    private val onItemClick: (ProductUiModel) -> Unit = onItemClick
    private val enabled: Boolean = enabled
    private val onRemove: () -> Unit = onRemove
    private val isEditable: Boolean = isEditable
    private val onParamChange: (ChangeCartParam, ProductWeightDataModel) -> Unit = onParamChange
    private val onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit =
        onChangeCart
    private val onWeightChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = onWeightChange

    override fun invoke(lazyListScope: LazyListScope) {
        val items = product.productList
        // The arguments shift roles here: onNoteChange becomes onQuantityChange, onQuantityChange
        // becomes onRemove, onRemove becomes onDismiss, and isEditable becomes isSelected.
        val content = CartItemListContent(
            items, itemsState, onNoteChange,
            onQuantityChange, product, onItemClick, enabled, onRemove, isEditable,
            onParamChange, onChangeCart, onWeightChange
        )
        // Lazy list keys must be unique, and the index prefix keeps two equal products apart; for
        // example, positions 0 and 1 give keys starting "0_" and "1_".
        lazyListScope.items(
            items.size,
            IndexedItemMapper(CartItemKeyFormatter, items),
            NullItemKeyMapper(items)
        ) { index ->
            content.Content(index)
        }
    }
}
