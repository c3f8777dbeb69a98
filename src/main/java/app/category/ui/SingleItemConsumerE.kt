/*
 * Singleton one-argument callback for a nullable category item with an empty body.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object SingleItemConsumerE : Function1<CategoryDataUiModel?, Unit> {
    override fun invoke(p1: CategoryDataUiModel?) {}
}
