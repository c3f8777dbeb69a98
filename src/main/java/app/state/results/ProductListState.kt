/*
 * Product list state; its success case carries only a message string, not products.
 */
package app.state.results

sealed class ProductListState {
    object Loading : ProductListState()
    data class Success(val message: String) : ProductListState()
    data class Fail(val message: String) : ProductListState()
}
