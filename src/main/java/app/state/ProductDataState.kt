/*
 * Single-item states: Success wraps one FlashSaleUiModel, with Loading and Error as the other
 * outcomes.
 */
package app.state

import app.customer.address.FlashSaleUiModel

sealed class ProductDataState {
    data class Success(val data: FlashSaleUiModel) : ProductDataState()
    object Loading : ProductDataState()
    class Error(message: String) : ProductDataState()
}
