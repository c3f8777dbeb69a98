/*
 * Renders one product of a flash-sale cart row and wires the shared callbacks into per-item
 * handlers. The lazy row calls Content with an index, which must lie in 0 until items.size or the
 * list lookup throws. A new CartItemChangeHandler is built on every composition. The
 * ProductNoteHandler is remembered and rebuilt only when its callbacks, index or product change.
 * Both handlers and the remaining fields go to ProductCartItem, several of them under different
 * parameter names.
 */
package app.cart.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui5.ProductCartItem
import kotlinx.collections.immutable.ImmutableList
import app.customer.address.CartDataUiModel
import app.customer.address.FlashSaleUiModel
import app.customer.address.ProductDataUiModel
import app.home.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class CartItemListContent(
    items: List<ProductUiModel>,
    itemsHolder: ImmutableList<CartDataUiModel>,
    onQuantityChange: (Int, String, ProductUiModel) -> Unit,
    onRemove: (Int, ProductUiModel, FlashSaleUiModel) -> Unit,
    product: FlashSaleUiModel,
    onClick: (ProductUiModel) -> Unit,
    enabled: Boolean,
    onDismiss: () -> Unit,
    isSelected: Boolean,
    onParamChange: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    onGrammation: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    onWeightChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit,
) {

    private val items: List<ProductUiModel> = items
    private val itemsHolder: ImmutableList<CartDataUiModel> = itemsHolder
    private val onQuantityChange: (Int, String, ProductUiModel) -> Unit = onQuantityChange
    private val onRemove: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = onRemove
    private val product: FlashSaleUiModel = product
    private val onClick: (ProductUiModel) -> Unit = onClick
    private val enabled: Boolean = enabled
    private val onDismiss: () -> Unit = onDismiss
    private val isSelected: Boolean = isSelected
    private val onParamChange: (ChangeCartParam, ProductWeightDataModel) -> Unit = onParamChange
    private val onGrammation: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit =
        onGrammation
    private val onWeightChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = onWeightChange

    // Item content of the lazy row for the product at the given index.
    @Composable
    fun Content(index: Int) {
        val item = items[index]
        // Every item gets a fixed box 105 dp wide and 200 dp tall.
        val modifier = Modifier.width(105.dp).height(200.dp)
        // onParamChange serves adds, onGrammation serves updates, and onWeightChange receives the
        // follow-up report for this index.
        val changeHandler = CartItemChangeHandler(
            this.onParamChange,
            this.onGrammation,
            item,
            this.onWeightChange,
            index,
            product
        )
        // The item is not a key, because the handler receives the item on each call rather than
        // storing it.
        val noteHandler = remember(
            onQuantityChange,
            onRemove,
            index,
            product
        ) {
            ProductNoteHandler(
                this.onQuantityChange, this.onRemove, index, product
            )
        }
        // Fields map to parameters as follows: enabled to addToWishlistFlow, onDismiss to
        // gridOnAddToCartAction, isSelected to isNotSquare, and the index also goes in as
        // resource.
        ProductCartItem(
            modifier = modifier,
            resource = index,
            shoppingList = itemsHolder,
            item = item,
            cartAction = changeHandler,
            quantityAction = noteHandler,
            onNavigate = onClick,
            addToWishlistFlow = enabled,
            gridOnAddToCartAction = onDismiss,
            isNotSquare = isSelected
        )
    }
}
