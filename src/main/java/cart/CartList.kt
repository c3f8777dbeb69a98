package cart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activitysheet.PwpContent
import app.cart.weight.PwpItemsContent
import app.state.HomePwpState
import app.state.PwpListState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import theme.AppTheme

/**
 * The campaign's purchase-with-purchase products: first those the cart is eligible for, then the
 * others. While the campaign loads a spinner shows, and a failed load shows its message.
 */
@Composable
fun CartList(
    modifier: Modifier = Modifier,
    homePwpState: HomePwpState,
    pwpState: PwpListState,
    onProductItemClick: (Int, PwpContent) -> Unit,
    onQuantityChanged: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    onAddCartItem: (PwpContent) -> Unit,
    onViewProductItem: (Int, PwpContent) -> Unit,
) {
    when (homePwpState) {
        is HomePwpState.Success -> {
            val eligible = PwpItemsContent(pwpState.eligiblePwpList, onQuantityChanged, onAddCartItem, onProductItemClick, onViewProductItem)
            val ineligible = PwpItemsContent(pwpState.ineligiblePwpList, onQuantityChanged, onAddCartItem, onProductItemClick, onViewProductItem)
            LazyColumn(modifier = modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                items(pwpState.eligiblePwpList.size) { index -> eligible(this, index) }
                items(pwpState.ineligiblePwpList.size) { index -> ineligible(this, index) }
            }
        }
        is HomePwpState.Fail -> Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = homePwpState.message, style = AppTheme.typography.body)
        }
        else -> Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
