/*
 * Draws one cart row inside a lazy list and connects its callbacks to the super cart view model.
 * The item at the index is cast to Cart and passed to ProductCart with remembered lambdas. One
 * updates the quantity by tracking analytics and sending an UpdateCart. Another refreshes the cart
 * on a quantity change, one toggles a coin by writing into the shared coinState, and one builds a
 * ChangeModifierParam for onAddToCart. Each lambda is remembered on the values it captures, so it
 * is rebuilt when those change.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.cart.mapper.toCart
import app.cart.model.Cart
import app.cart.model.CartUIModel
import app.cart.model.ChangeModifierParam
import app.cart.presentation.AddToCartState2
import app.cart.presentation.SuperCartViewModel
import app.cart.ui3.ProductCart
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kitchen.modifier.VelviVelAttribute

/**
 * Renders the cart product at the given index of [items].
 */
internal class ProductListItemContent(
    val items: List<Any?>,
    val productListState: AddToCartState2,
    val cartViewModel: SuperCartViewModel,
    val onProductClick: () -> Unit,
    val cartSummary: CartUIModel,
    val onItemClick: (Any?) -> Unit,
    val coinState: MutableState<Pair<Boolean, Int>>,
    val onAddToCart: (ChangeModifierParam) -> Unit,
    val flags: Int
) {
    /**
     * The index must be valid for items, or the lookup throws before the cast.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] must be a Cart, otherwise the cast throws ClassCastException.
        val item = items[index] as Cart

        // isPwp is true only when the add-to-cart state is AddToCartNotAllowed, and it is passed
        // to ProductCart as isVariantLoyalty.
        val isPwp = productListState is AddToCartState2.AddToCartNotAllowed

        // The remember keys include item and cartSummary because the lambda reads item's cartId,
        // type and dimensions and cartSummary's carts. Without those keys it would keep sending
        // the values from an earlier row.
        val cartUpdate: (Cart, ChangeCartParam) -> Unit =
            remember(onProductClick, cartViewModel, item, cartSummary) {
                { cart: Cart, param: ChangeCartParam ->
                    if (param.productQuantity == 0) {
                        // A quantity of 0 calls onProductClick, and the update is still sent
                        // afterwards. A null quantity does not trigger it.
                        onProductClick.invoke()
                    }

                    // A null quantity is tracked as 0.
                    cartViewModel.cartAnalyticsRepository.trackCartUpdate(param.productQuantity ?: 0, toCart(cart))

                    // Rebuilds the param using the row's own cartId and sets isKitchen when
                    // productType is 15. The other fields are copied from param.
                    val localChangeCartParam = ChangeCartParam(
                        productId = param.productId,
                        productQuantity = param.productQuantity,
                        loyaltyProduct = param.loyaltyProduct,
                        loyaltyLocationId = param.loyaltyLocationId,
                        isKitchen = item.productType == 15,
                        modifierVariantIds = param.modifierVariantIds,
                        cartId = item.cartId
                    )

                    val productWeightDataModel =
                        ProductWeightDataModel(
                            productId = param.productId,
                            productQuantity = param.productQuantity,
                            item.productVolume,
                            item.productWeight,
                            item.productLength,
                            item.productWidth?.toDoubleOrNull(),
                            item.productHeight,
                        )

                    val updateCart = HandleCart.UpdateCart(
                        localChangeCartParam,
                        productWeightDataModel,
                        null
                    )

                    // If cartSummary has no carts list, an empty list is sent.
                    cartViewModel.updateCart(
                        updateCart = updateCart,
                        listCart = cartSummary.carts?.toList() ?: listOf(),
                    )
                }
            }

        // The refresh never navigates to the voucher screen and does not force a refresh.
        val onQuantityChanged: (Int, Int) -> Unit = remember(cartViewModel) {
            { cartId: Int, quantity: Int ->
                cartViewModel.refreshSuperCart(cartId, quantity,
                    isNavigateToVoucher = false,
                    isForceRefresh = false)
            }
        }

        // Replaces both fields of coinState. For example, (false, 3) becomes (true, 7) when
        // variant 7 is toggled.
        val toggleCoin: (Int) -> Unit = remember(coinState) {
            { variantId: Int ->
                coinState.value = coinState.value.copy(first = true, second = variantId)
            }
        }

        // The modifier callback is remembered on onAddToCart and item. The discount percentage is
        // truncated, so 12.7 gives "12%". Missing text fields become empty strings, and missing
        // numbers become 0.
        ProductCart(
            product = item,
            callbackMap = cartUpdate,
            toggleCoin = toggleCoin,
            isVariantLoyalty = isPwp,
            callbackModifier = remember(onAddToCart, item) {
                { c: Cart ->
                    val velviVelAttribute = VelviVelAttribute(
                        productName = item.productName ?: "",
                        productImage = item.productImage ?: "",
                        productDiscountPercentageFmt = item.productDiscountPercentage?.let {
                            "${it.toDouble().toInt()}%"
                        } ?: "",
                        productPrice = item.productPrice ?: 0,
                        productDiscountPrice = item.productDiscountPrice ?: 0,
                        productDiscountStock = item.productDiscountStock ?: 0,
                        productOrganicStock = item.productStock ?: 0,
                        productQuota = item.productDiscountDailyQuota ?: 0,
                        productInventoryDiscountNextTierFmt = item.productInventoryDiscountNextTierFmt ?: "",
                    )
                    // The ids and quantity come from the Cart c passed in, while the display
                    // attribute comes from the row item. A missing productId or quantity becomes
                    // 0, and missing modifier ids become an empty list.
                    onAddToCart.invoke(ChangeModifierParam(
                        cartId = c.cartId,
                        productId = c.productId ?: 0,
                        quantity = c.productQuantity ?: 0,
                        modifierVariantIds = c.attributes?.cartModifier?.modifierVariantIds ?: emptyList(),
                        false,
                        attribute = velviVelAttribute
                    ))
                }
            },
            callbackNavigateDetail = onItemClick,
            onQuantityChangedCallback = onQuantityChanged
        )
    }
}
