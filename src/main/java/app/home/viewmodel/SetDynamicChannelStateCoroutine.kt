/*
 * Wraps an already loaded product list in a one-value flow of static PagingData and publishes it
 * as ProductState.Success in mutableVoucherState, the state ProductListCoroutine also writes.
 */
package app.home.viewmodel

import androidx.paging.PagingData
import app.state.ProductState
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.coroutines.flow.flowOf

internal class SetDynamicChannelStateCoroutine(
    private val viewModel: DynamicChannelViewModel,
    private val products: ArrayList<ProductDataModel>,
) {

    fun run() {
        viewModel.mutableVoucherState.value = ProductState.Success(
            flowOf(
                PagingData.from(products)
            )
        )
    }
}
