package app.loyalty5

import com.fendavel.shop.data.cart.network.response.CartInfoModel

/**
 * Represents the state of a network request (e.g., loading, success, error).
 */
sealed class CartResult {
    /**
     * Represents an idle state before any operation is triggered.
     */
    object Idle : CartResult()

    /**
     * Represents an in-progress operation (e.g., loading data).
     */
    object Loading : CartResult()

    /**
     * Represents a successful operation with data.
     *
     * @param data The result data returned from the operation.
     */
    data class Success(val data: CartInfoModel) : CartResult()

    /**
     * Represents a failed operation with an error message.
     *
     * @param message A user-friendly message describing the failure.
     */
    data class Fail(val message: String) : CartResult()
}
