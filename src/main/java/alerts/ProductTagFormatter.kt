package alerts

import androidx.compose.runtime.State
import app.discount3.ProductUiModel

/**
 * Builds a stable item key for the product at the given index.
 */
class ProductTagFormatter(private val products: State<List<ProductUiModel>>) : (Int) -> String {

    /**
     * The index keeps keys distinct when one product id appears twice; an out-of-range index
     * throws.
     */
    override fun invoke(index: Int): String {
        val product = products.value[index]
        val id = product.productId
        val url = product.productUrlImage
        return "product-$index-$id-$url"
    }
}
