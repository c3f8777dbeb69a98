/*
 * Shared CategoryDataModel callback object whose invoke leaves the passed category untouched.
 */
package app.cart.ui4

import com.fendavel.shop.data.product.model.CategoryDataModel

internal object CategoryModelConsumer : (CategoryDataModel) -> Unit {
    override fun invoke(category: CategoryDataModel) {
        // Silent consumer
    }
}
