/*
 * Outcome of one cart change for a product: Success or Fail with the requested quantity, or Empty
 * before any change.
 */
package app.loyalty5

sealed class UpdateCartResult {
    data class Success(
        val productId: Int,
        val quantity: Int
    ) : UpdateCartResult()

    data class Fail(
        val productId: Int,
        val quantity: Int,
        val message: String
    ) : UpdateCartResult()

    object Empty : UpdateCartResult()
}
