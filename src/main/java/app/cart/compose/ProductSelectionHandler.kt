/*
 * Wraps a product-selection callback so each selection first sends a select-item analytics event,
 * then passes the same three arguments unchanged to the wrapped callback; being a function type
 * itself, it fits wherever that callback is expected.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import app.analytics3.ProductCardAnalytics
import app.dlp.ui.ComponentUiModel
import app.dlp.ui.DynamicChannelDataModel2
import app.product.ui.ProductUiModel

/**
 * Produkt seçildiğinde tetiklenen işlem
 * */
class ProductSelectionHandler(
    private val analytics: ProductCardAnalytics,
    private val catalog: ComponentUiModel,
    private val onProductSelected: (dynamicListOrder: Int, productGrammation: String, product: ProductUiModel) -> Unit,
    private val quantity: MutableState<Int>,
) : (Int, String, ProductUiModel) -> Unit {
    override fun invoke(
        dynamicListOrder: Int,
        productGrammation: String,
        product: ProductUiModel
    ) {
        // catalog.data must be a DynamicChannelDataModel2, or the cast throws and
        // onProductSelected never runs.
        analytics.trackSelectItem(
            productUiModel = product,
            recommendationTitle = (catalog.data as DynamicChannelDataModel2).dynamicChannelTitle,
            cartId = quantity.value.toString(),
            isRecommendedTile = true
        )
        onProductSelected.invoke(dynamicListOrder, productGrammation, product)
    }
}
