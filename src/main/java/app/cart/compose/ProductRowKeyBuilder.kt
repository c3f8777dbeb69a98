package app.cart.compose

import app.dlp.ui.ComponentUiModel
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Builds row keys from component + row product ids.
 */
class ProductRowKeyBuilder(
  val state: ComponentUiModel
) : Lambda<String>(2), Function2<Int, List<ProductDataModel?>, String>{
  override fun invoke(
    index: Int,
    products: List<ProductDataModel?>
  ): String = buildString {
    // Ids are joined with no separator and a null product adds "null". Example: index 2, component
    // 7, ids 11 and 12 give "2-7-1112".
    products.forEach { append(it?.productId) }
  }.let { "$index-${state.id}-$it" }
}
