/*
 * Renders one entry of a lazy product list. The class is built once with the products state, the
 * two action lists and the callbacks, then invoked with an index. For the product at that index it
 * walks each master variant, derives that variant's options and the shared cart list, and draws
 * one ProductVariantItem per option with impression tracking. A divider follows each option unless
 * the product is the last one.
 */
package alerts

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ChipDimens
import theme.ThemeColors
import app.overlay.trackImpression
import app.cart.model2.CartUiModel
import kotlinx.collections.immutable.PersistentList

class ProductListItems(
    private val products: State<List<ProductVariantUiModel>>,
    private val actions: PersistentList<CartUiModel>,
    private val columns: Int,
    private val secondaryActions: PersistentList<CartUiModel>,
    private val context: Context,
    private val onItemClick: (productId: String, productVariant: ProductVariantUiModel) -> Unit,
    private val onSelect: (productVariant: ProductVariantUiModel) -> Unit,
    private val onQuantityChange: (productId: ProductVariantUiModel, newQuantity: Int, b: Boolean) -> Unit,
    private val onToggle: (productId: Int, variantId: Boolean, isChecked: Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This reads the state during composition, so index must lie within products.value, and a
        // change to the list recomposes this entry.
        val product = products.value[index]
        Column {
            Spacer(modifier = Modifier.height(ChipDimens.itemSpacing))
            product.masterVariantVariants.forEach { variant ->
                val options = remember(variant) {
                    // The option derivation is remembered per variant object and is rebuilt only
                    // when that variant changes.
                    derivedStateOf(VariantOptionsCalculation(variant, product))
                }
                // Shared by every option of this variant and rebuilt only when the product or
                // either action source changes.
                val carts = remember(product, actions, secondaryActions) {
                    derivedStateOf(CartItemsCalculation(product, actions, secondaryActions))
                }
                options.value.forEach { option ->
                    val item = product.copy(position = index, selectedVariant = option.productVariant)
                    // Each option renders a copy of the product that carries the list index as
                    // position and the option's variant as selectedVariant. The impression
                    // callback is remembered against the handler, the option and that copy, so
                    // trackImpression receives the same instance until one of them changes.
                    val impressionCallback = remember(onItemClick, option, item) {
                        VariantImpressionCallback(onItemClick, option, item)
                    }
                    ProductVariantItem(
                        Modifier.trackImpression(context, impressionCallback),
                        option.productVariant,
                        item,
                        carts.value,
                        onSelect,
                        onQuantityChange,
                        onToggle,
                    )

                    // A divider follows every option of every product except the last one. With
                    // three products, entries 0 and 1 draw one after each option, and entry 2
                    // draws none.
                    if (index < products.value.size - 1) {
                        Divider(
                            modifier = Modifier.height(1.dp).fillMaxWidth(),
                            color = ThemeColors.outline,
                        )
                    }
                }
            }
        }
    }
}
