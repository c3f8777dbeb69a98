/*
 * Cart screen states: a loaded model, loading, error text, or empty; only Success compares by
 * value.
 */
package app.cart.presentation

import app.cart.model.CartUIModel

sealed class CartUiState {
    data class Success(val cartUIModel: CartUIModel = CartUIModel()) : CartUiState()
    object CartUiLoading : CartUiState()
    class CartUiError(val error: String) : CartUiState()
    object CartUiEmpty : CartUiState()
}
