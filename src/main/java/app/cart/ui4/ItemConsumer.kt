/*
 * Singleton CategoryAction callback; any dispatched action is received and dropped.
 */
package app.cart.ui4

import app.productcategory.async.CategoryAction

internal object ItemConsumer : (CategoryAction) -> Unit {
    override fun invoke(action: CategoryAction) {
        // Silent consumer
    }
}
