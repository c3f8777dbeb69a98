/*
 * Singleton category callback; invoke receives a CategoryDataModel and performs no action.
 */
package app.cart.ui4

import com.fendavel.shop.data.product.model.CategoryDataModel

internal object CategoryClickConsumer : (CategoryDataModel) -> Unit {
    override fun invoke(it: CategoryDataModel) {
        // Silent no-op
    }
}
