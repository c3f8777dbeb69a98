/*
 * The states the cart screen moves through: loading, idle, a loaded cart model, or an error.
 */
package app.cart.presentation

import app.cart.model.CartUIModel

sealed class CartUiState2 {

    object Loading : CartUiState2()

    data class Success(
        val cartUIModel: CartUIModel = CartUIModel()
    ) : CartUiState2()

    object Idle : CartUiState2()
    class Error(message: String) : CartUiState2()
}
