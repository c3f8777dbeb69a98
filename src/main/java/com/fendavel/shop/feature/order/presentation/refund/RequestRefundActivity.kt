/*
 * Hosts the refund request screen for one order. It reads the order id from the intent, marks the
 * page as loading, starts the refund-list and reason fetches in parallel, then sets RefundContent
 * as its Compose UI.
 */
package com.fendavel.shop.feature.order.presentation.refund

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.refund.RequestRefundViewModel
import theme.AstroTheme

class RequestRefundActivity : ComponentActivity() {
    /**
     * Holds 0 until onCreate runs. The send handler reads it when it builds the request.
     */
    var orderId = 0

    /**
     * Resolved lazily through the activity's view model store and a Koin factory. The first access
     * in onCreate creates it.
     */
    val viewModel: RequestRefundViewModel by ViewModelLazy(
        RequestRefundViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelCreator(this, this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without this extra leaves the id at 0.
        orderId = intent.getIntExtra("ExtraOrderId", 0)

        val id = orderId
        // The loading flag is set before either coroutine starts, so the first composition already
        // sees the page as loading.
        viewModel.updateState(viewModel.uiState.value.copy(isPageLoading = true))
        viewModel.viewModelScope.launch { viewModel.fetchRefundList(orderId = id) }
        viewModel.viewModelScope.launch { viewModel.getListOfRefundReasons() }

        setContent {
            AstroTheme {
                RefundContent(activity = this@RequestRefundActivity)
            }
        }
    }
}
