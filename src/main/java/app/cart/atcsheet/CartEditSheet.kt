/*
 * Shows a bottom sheet for editing one cart product and turns the sheet's events into cart edit
 * requests. The caller supplies the loading flag, the cart contents, the sheet result and the
 * add-to-cart outcome. The function picks what to render from the sheet result, builds a sheet
 * model from the matching cart entry, and forwards dismiss, visibility, submit and quantity events
 * to the callbacks. A remembered flag records a submit from this sheet, so that a later success
 * state closes the sheet.
 */
package app.cart.atcsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.cart.model.Cart
import app.cart.model.CartUIModel
import app.cart.presentation.AddToCartState2
import app.cart.presentation.SheetResult
import app.display.DeferredAwaiter
import app.ui.model.DynamicSheetUiModel
import order.datasource.Logger
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

@Composable
fun CartEditSheet(
    isLoading: Boolean = false,
    cartModel: CartUIModel = CartUIModel(),
    sheetResult: SheetResult = SheetResult.Loading,
    addToCartState: AddToCartState2 = AddToCartState2.AddToCartLoading,
    dismiss: () -> Unit = {},
    onVisibilityChanges: (Boolean) -> Unit = {},
    showSnackBar: (String) -> Unit = {},
    submitToCart: (type: String, param: ChangeCartParam, productModel: ProductWeightDataModel) -> Unit = { _, _, _ -> }
) {

    // Kept across recompositions; it is set on submit, cleared when the sheet result is Empty, and
    // read when a success state arrives.
    val atcClick = remember { mutableStateOf(false) }

    // Error only logs its message and renders no sheet, while Loading and any other result render
    // nothing at all.
    when (sheetResult) {
        SheetResult.Loading -> Unit
        is SheetResult.Error -> Logger.instance.log(sheetResult.message)
        // Empty renders the sheet in its loading form without a model and clears the submit flag.
        SheetResult.Empty -> {
            atcClick.value = false
            DynamicAtcBottomSheet(
                isLoading = true,
                isVisible = true
            )
        }

        is SheetResult.CartSuccess -> {
            // Null when the cart has no entry for this product; the sheet then uses an empty Cart
            // and the size fields below fall back to zero.
            val item = cartModel.carts?.firstOrNull { it.productId == sheetResult.productId }
            val sheetModel = DynamicSheetUiModel(
                item ?: Cart(),
                sheetContents = DeferredAwaiter.mapSheetContents(sheetResult.sheets)
            )

            when (addToCartState) {
                is AddToCartState2.AddToCartError -> LaunchedEffect(addToCartState) {
                    // Keyed on the state object, so the snackbar shows once for each new error
                    // state instead of on every recomposition; a null message shows an empty
                    // string.
                    showSnackBar(addToCartState.message ?: "")
                }
                is AddToCartState2.AddToCartSuccess -> {
                    // A success state leaves the sheet open unless a submit from this sheet has
                    // set the flag.
                    if (atcClick.value) {
                        dismiss()
                    }
                }
                else -> Unit
            }

            // Quantity changes submit at once without setting the submit flag, so their success
            // does not close the sheet; a quantity of 0 dismisses the sheet and still sends the
            // edit with quantity 0.
            DynamicAtcBottomSheet(
                isLoading = isLoading,
                isVisible = true,
                sheetModel = sheetModel,
                onEvent = { event ->
                    when (event) {
                        is SheetAction.OnDismiss -> {
                            dismiss()
                        }

                        is SheetAction.OnVisibilityChanges -> {
                            onVisibilityChanges(event.isVisible)
                        }

                        is SheetAction.OnSubmitClick -> {
                            // Set before the request goes out, so the success that answers it can
                            // close the sheet.
                            atcClick.value = true
                            val param = ChangeCartParam(
                                productId = event.productId,
                                productQuantity = event.quantity,
                                notes = event.notes
                            )
                            // Sizes and quantity come from the current cart entry, not from the
                            // event: an entry with quantity 2 edited to 3 sends 3 in the param but
                            // 2 here. Width is held as text and parsed, so "abc" becomes 0.0.
                            val productModel = ProductWeightDataModel(
                                productId = event.productId,
                                productQuantity = item?.productQuantity ?: 0,
                                productVolume = item?.productVolume ?: 0.0,
                                productWeight = item?.productWeight ?: 0.0,
                                productLength = item?.productLength ?: 0.0,
                                productWidth = item?.productWidth?.toDoubleOrNull() ?: 0.0,
                                productHeight = item?.productHeight ?: 0.0
                            )
                            submitToCart("EDIT", param, productModel)
                        }
                    }
                },
                onQuantityChanged = { productId, quantity ->
                    if (quantity == 0) dismiss()
                    val param = ChangeCartParam(
                        productId = productId,
                        productQuantity = quantity,
                        notes = null
                    )
                    val productModel = ProductWeightDataModel(
                        productId = productId,
                        productQuantity = item?.productQuantity ?: 0,
                        productVolume = item?.productVolume ?: 0.0,
                        productWeight = item?.productWeight ?: 0.0,
                        productLength = item?.productLength ?: 0.0,
                        productWidth = item?.productWidth?.toDoubleOrNull() ?: 0.0,
                        productHeight = item?.productHeight ?: 0.0
                    )
                    submitToCart("EDIT", param, productModel)
                },
                modifiersAction = { },
                addToCartState = addToCartState
            )
        }

        else -> Unit
    }
}
