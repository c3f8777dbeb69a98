/*
 * Builds a lazy row key from the index, the component id and the concatenated product ids.
 */
package app.cart.compose

import app.dlp.ui.ComponentUiModel
import com.fendavel.shop.data.product.model.ProductDataModel

/**
 * Builds row keys from component + row product ids.
 */
class ProductRowKeyBuilder(
  val state: ComponentUiModel
) : Function2<Int, List<ProductDataModel?>, String>{
  override fun invoke(
    index: Int,
    products: List<ProductDataModel?>
  ): String = buildString {
    // Index 2, component 7 and products 10, null and 12 give 2-7-10null12.
    products.forEach { append(it?.productId) }
  }.let { "$index-${state.id}-$it" }
}
