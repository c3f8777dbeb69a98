package app.cart.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.cart.model.CartUIModel
import app.cart.model.PwpCart
import cart.CartViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

/**
 * One purchase-with-purchase row of the cart. Quantity edits and the delete button go through
 * [WeightChangeHandler] (a delete is a quantity of 0), reaching the maximum raises the stock alert
 * with the count, and tapping the row reports the offer with its position.
 */
@Composable
fun ProductList(
    index: Int,
    item: PwpCart,
    onQuantityChanged: (Int, PwpCart) -> Unit,
    cartUIModel: CartUIModel,
    viewModel: CartViewModel,
    stockAlert: MutableState<Pair<Boolean, Int>>,
    onContentClick: (Int, Content) -> Unit,
) {
    val changeQuantity = remember(onQuantityChanged, item, cartUIModel, viewModel) {
        WeightChangeHandler(onQuantityChanged, item, cartUIModel, viewModel)
    }
    CartItem(
        pwpCart = item,
        onQuantityChange = changeQuantity,
        onMaxQuantity = { stockAlert.value = Pair(true, it) },
        onContent = remember(index, onContentClick) { ContentItemClickHandler(index, onContentClick) },
        onDelete = {
            changeQuantity(
                ChangeCartParam(
                    productId = it.productId,
                    productQuantity = 0,
                    pwpCampaignId = it.pwpCampaignId,
                    id = it.id,
                )
            )
        },
    )
}
