package app.cart2

import app.ui.model.ProductUiModel

/** ProductUiModel -> Unit handler that ignores calls. */
object ConfigNoOpHandler : (ProductUiModel) -> Unit { override fun invoke(it: ProductUiModel) {} }
