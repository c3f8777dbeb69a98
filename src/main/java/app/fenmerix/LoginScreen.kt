/*
 * Shows a product to a guest as a pull-to-refresh lazy list: header, optional name row, login
 * button, optional description, a gap, then footer. Refreshing resets the view model state to Idle
 * and launches ProductDetailFetchAction for the given ids on the view model scope. What is drawn
 * comes from the product parameter, not the view model state.
 */
package app.fenmerix

import guest.pdp.ProductDetailFetchAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.product.pdp.PdpUiModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import guest.pdp.GuestPdpState
import guest.pdp.GuestPdpViewModel
import kotlinx.coroutines.launch
import theme.ThemeAccess

@Composable
fun LoginScreen(
    variantId: Int,
    productId: Int,
    viewModel: GuestPdpViewModel,
    loginEventListener: () -> Unit,
    modifier: Modifier = Modifier,
    product: PdpUiModel = PdpUiModel()
) {
    // Created with isRefreshing false and never updated here, so the indicator does not follow the
    // fetch.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
    // Pulling down resets the state and loads the product again.
    val onRetryClick: () -> Unit = remember(viewModel, productId, variantId) {
        {
            // The callback is remembered per viewModel, productId and variantId, so new ids
            // rebuild it; Idle is set before the fetch coroutine starts.
            viewModel.state.value = GuestPdpState.Idle
            viewModel.viewModelScope.launch {
                ProductDetailFetchAction(viewModel, productId, variantId)()
            }
        }
    }

    SwipeRefresh(state = swipeRefreshState, onRefresh = onRetryClick) {
        LoginContentLazyColumn(
            modifier = modifier,
            product = product,
            loginEventListener = loginEventListener
        )
    }
}

@Composable
private fun LoginContentLazyColumn(
    modifier: Modifier,
    product: PdpUiModel,
    loginEventListener: () -> Unit
    ) {

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .widthIn(min = 340.dp)
        ) {
        // Header, button, gap and footer are always emitted, whatever the product holds.
        item {
            LoginHeaderItem(product = product)
        }

        // The name row needs both a non-empty name and a non-null productInfo, though productInfo
        // itself is not drawn.
        if (product.productName.isNotEmpty() && product.productInfo != null) {
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeAccess.colors.sectionBackground)
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    Text(
                        text = product.productName,
                        color = ThemeAccess.colors.primaryText,
                        style = ThemeAccess.typography.regularBody
                    )
                }
            }
        }

        item {
            // A new wrapper lambda is made on each recomposition instead of passing
            // loginEventListener directly.
            LoginButtonItem(
                product = product,
                onLoginClick = { loginEventListener() }
            )
        }

        // Null, empty and whitespace-only descriptions all skip this item.
        if (!product.productDescription.isNullOrBlank()) {
            item {
                LoginMessageItem(product.productDescription)

            }
        }
        // The 16 dp gap before the footer is present whether or not the description was shown.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        item {
            LoginFooterItem(product = product)
        }
    }
}
