/*
 * Singleton callback taking a nullable category item; ignores it, null included.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object SingleItemConsumerA : Function1<CategoryDataUiModel?, Unit> {
    override fun invoke(p1: CategoryDataUiModel?) {}
}
