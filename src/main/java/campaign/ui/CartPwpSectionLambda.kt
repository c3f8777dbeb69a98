/*
 * Holds everything PwpItemHeader needs: content, response, cart model, list state and three
 * callbacks. Its composable invoke draws that header later, as if the object were a plain
 * function.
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

class CartPwpSectionLambda(
    val modifier: Modifier,
    val content: Content,
    val cartViewModel: CartUIModel,
    val response: PwpResponse,
    val state: ProductListState,
    val onChangeCart: (String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics) -> Unit,
    val onProductChange: (Int, ProductDataModel, Content) -> Unit,
    val onToggle: (Int, Boolean, Boolean) -> Unit
) {
    /**
     * Forwards the stored values by name. Because the callbacks are fixed at construction, any
     * state they close over is the state present when this object was created.
     */
    @Composable
    operator fun invoke() {
        PwpItemHeader(
            modifier = modifier,
            content = content,
            cartViewModel = cartViewModel,
            response = response,
            state = state,
            onProductChange = onProductChange,
            onToggle = onToggle,
            onChangeCart = onChangeCart
        )
    }
}
