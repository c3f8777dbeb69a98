/*
 * Stateless callback of a nullable category model whose invocation does nothing.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object SingleItemConsumerB : Function1<CategoryDataUiModel?, Unit> {
    override fun invoke(p1: CategoryDataUiModel?) {}
}
