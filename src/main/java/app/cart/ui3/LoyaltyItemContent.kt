/*
 * Lazy list item that reads the loading, submitting, quantity and selection states and passes them
 * to LoyaltySection. Each section callback is an action object built from the loyalty view model,
 * the cart event handler and the selected product id.
 */
package app.cart.ui3

import app.cart.ui5.ProductSelectedAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.fendavel.shop.data.loyalty.model.ProductModel
import loyalty.LoyaltySection
import app.cart.ui2.CartEventHandler
import app.loyalty.model.LoyaltyUiState
import app.loyalty5.LoyaltyViewModel
import viewmodel.ProductSelectionState

/**
 * LoyaltyItemContent — lazy list item content showing the loyalty section.
 */
@Composable
fun LoyaltyItemContent(itemState: ProductSelectionState, cartViewModel: LoyaltyUiState, onDismiss: () -> Unit, isLoading: State<Boolean>, isSubmitting: State<Boolean>, initialQuantity: State<Boolean>, selectedProduct: State<Int>, onQuantityChanged: LoyaltyViewModel, onQuantityChange: CartEventHandler, onProductSelected: () -> Unit, quantity: (ProductModel) -> Unit) {
    // productId stays 0 unless the state is Selected; Selected with id 7 gives 7, which the
    // quantity, dismiss-sheet and product-click actions then receive.
    var productId = 0
    if (itemState is ProductSelectionState.Selected) {
        productId = itemState.productId
    }
    // Reading these State values during composition makes this item recompose when any of them
    // changes.
    val loading = isLoading.value
    val productDetail = isSubmitting.value
    LoyaltySection(initialQuantity = initialQuantity.value, isLoading = loading, selectedProduct = selectedProduct.value, isSubmitting = productDetail, uiState = cartViewModel, onDismissRequest = DismissRequestAction(onQuantityChanged, onQuantityChange), onQuantityChanged = QuantityChangedAction(onQuantityChanged, productId, onQuantityChange), onDismissSheet = DismissSheetAction(onQuantityChange, productId), onConfirmComplete = ConfirmCompleteAction(onQuantityChanged), onProductSelected = ProductSelectedAction(onProductSelected, itemState, onQuantityChange), onDismiss = onDismiss, onProductClick = ProductClickAction(quantity, onQuantityChanged, productId, onQuantityChange))
}
