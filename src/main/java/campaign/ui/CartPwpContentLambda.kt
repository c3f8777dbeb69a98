/*
 * Packs a Pwp content entry, its response, the cart list state and three callbacks into one object
 * whose composable invoke draws PwpItemContainer. This lets the pairing be built in one place and
 * drawn later simply by calling content().
 */
package campaign.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cart.model.CartUIModel
import app.cart.presentation.ProductListState
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpResponse
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import com.fendavel.shop.data.product.model.ProductDataModel

class CartPwpContentLambda(
    val modifier: Modifier,
    val state: ProductListState,
    val cartViewModel: CartUIModel,
    val content: Content,
    val response: PwpResponse,
    val onChangeCart: (String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics) -> Unit,
    val onProductChange: (Int, ProductDataModel, Content) -> Unit,
    val onToggle: (Int, Boolean, Boolean) -> Unit
) {
    /**
     * Every argument is passed by name without change. The values are stored vals, so a call uses
     * what was captured at construction, not newer caller state, until a new instance is made.
     */
    @Composable
    operator fun invoke() {
        PwpItemContainer(
            modifier = modifier,
            content = content,
            response = response,
            cartViewModel = cartViewModel,
            state = state,
            onProductChange = onProductChange,
            onToggle = onToggle,
            onChangeCart = onChangeCart
        )
    }
}
