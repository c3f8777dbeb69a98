/*
 * Draws one loyalty voucher row in a lazy list. The item at the index is cast to Loyalty and shown
 * with CartItem. CartItem receives the current voucher quantity from quantityState and a
 * remembered quantity update that sends an UpdateCart carrying the voucher. It also gets a coin
 * toggle that writes into the shared coinState, and a CartQuantityCallback bound to the cart view
 * model.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.cart.presentation.SuperCartViewModel
import app.cart.ui3.CartItem
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.cart.model.Loyalty

/**
 * Renders a single voucher item and dispatches its quantity change to the cart view model.
 */
internal class VoucherListItemContent(
    val items: List<Any?>,
    val cartViewModel: SuperCartViewModel,
    val flags: Int,
    val coinState: MutableState<Pair<Boolean, Int>>,
    val quantityState: State<Int>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading quantityState here makes this row recompose whenever the quantity changes.
        val quantityCartVoucher = quantityState.value
        // items[index] must be a Loyalty, otherwise the cast throws.
        val item = items[index] as Loyalty

        // Only the product id, quantity and loyalty fields are copied. The other ChangeCartParam
        // fields keep their defaults, so no cartId or kitchen flag is sent.
        val updateQuantity: (ChangeCartParam) -> Unit = remember(cartViewModel, item) {
            { param: ChangeCartParam ->
                val localChangeCartParam = ChangeCartParam(
                    productId = param.productId,
                    productQuantity = param.productQuantity,
                    loyaltyProduct = param.loyaltyProduct,
                    loyaltyLocationId = param.loyaltyLocationId
                )

                // All five dimension values are sent as 0.0 for a voucher row.
                val productWeightDataModel =
                    ProductWeightDataModel(
                        productId = param.productId,
                        productQuantity = param.productQuantity,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                    )

                val updateCart = HandleCart.UpdateCart(
                    localChangeCartParam,
                    productWeightDataModel,
                    null
                )

                // The Loyalty item goes along as voucherData, and no cart list is passed.
                cartViewModel.updateCart(
                    updateCart = updateCart,
                    voucherData = item
                )

                Unit
            }
        }

        // toggleCoin replaces coinState with the pair (true, variantId).
        CartItem(
            quantityCartVoucher = quantityCartVoucher,
            item = item,
            updateQuantity = updateQuantity,
            toggleCoin = remember(coinState) {
                { variantId: Int ->
                    coinState.value = coinState.value.copy(first = true, second = variantId)
                }
            },
            onQuantityCallback = remember(cartViewModel) { CartQuantityCallback(cartViewModel) }
        )
    }
}
