/*
 * Each cart line is turned into an edit through one local lambda. The lambda takes a quantity and
 * builds a ChangeCartParam and a ProductWeightDataModel from this line. It sends them to the view
 * model's changeCartItem as an "EDIT" together with the whole cart list. ProductCart's callbacks
 * call that lambda, so quantity changes and deletes all travel the same way.
 */
package app.cart.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.cart.model.Cart
import app.cart.model.CartUIModel
import app.cart.model.ChangeModifierParam
import cart.CartViewModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

/**
 * One product row of the cart. Quantity changes and removals go to the view model as edits of
 * this cart line (a removal is a quantity of 0), reaching the maximum raises the stock alert with
 * the count, and tapping the modifier info opens the modifier editor.
 */
@Composable
fun CartContents(
    index: Int,
    cart: Cart,
    cartUIModel: CartUIModel,
    viewModel: CartViewModel,
    onNavigateToProduct: (Int) -> Unit,
    stockAlert: MutableState<Pair<Boolean, Int>>,
    onEditModifier: (ChangeModifierParam) -> Unit,
) {
    // The whole cart list, with null read as empty. It is sent with every edit and is also used to
    // mark the last row: when the list is empty, lastIndex is -1 and no row counts as last.
    val carts = cartUIModel.carts.orEmpty()
    // The line's modifier variant ids, empty when it has none. They go out with every quantity
    // edit and are handed to the modifier editor as the active set.
    val modifierIds = cart.attributes?.cartModifier?.modifierVariantIds.orEmpty()
    // The quantity fills both the cart param and the weight model. Width is stored as text and
    // parsed, so a non-numeric width is sent as null.
    val changeQuantity = { quantity: Int ->
        viewModel.changeCartItem(
            "EDIT",
            ChangeCartParam(
                productId = cart.productId,
                productQuantity = quantity,
                totalPriceQuickmart = cartUIModel.totalPriceQuickmart,
                modifierVariantIds = modifierIds,
                cartItemId = cart.id,
            ),
            ProductWeightDataModel(
                productId = cart.productId,
                productQuantity = quantity,
                productVolume = cart.productVolume,
                productWeight = cart.productWeight,
                productLength = cart.productLength,
                productWidth = cart.productWidth?.toDoubleOrNull(),
                productHeight = cart.productHeight,
            ),
            carts,
        )
    }
    // onChangeCart ignores its first argument and reads only productQuantity; a null quantity
    // becomes 0, which removes the line. A missing product id or quantity reaches the modifier
    // editor as 0.
    ProductCart(
        cart = cart,
        isLastCart = index == carts.lastIndex,
        onChangeCart = { _, param -> changeQuantity(param.productQuantity ?: 0) },
        onItemRemoved = { changeQuantity(0) },
        onNavigateToProduct = onNavigateToProduct,
        onCountUpdated = { stockAlert.value = Pair(true, it) },
        onEditModifierError = {
            onEditModifier(
                ChangeModifierParam(
                    cartId = cart.id,
                    productId = cart.productId ?: 0,
                    quantity = cart.productQuantity ?: 0,
                    activeModifier = modifierIds,
                )
            )
        },
        onDeleteErrorClicked = { _, _ -> changeQuantity(0) },
    )
}
