/*
 * Reports whether every search mode's product list in the current results state is empty, reading
 * the state at each call; a map with no modes also counts as empty.
 */
package app.cart.ui

import androidx.compose.runtime.State
import app.search.ProductData

class AllResultsEmpty(
    private val resultsState: State<ProductData>
) : () -> Boolean {
    override fun invoke(): Boolean = resultsState.value.productsWithSearchMode.values.all {
        it.isEmpty()
    }
}
