/*
 * Renders a "similar products" header with a see-all link above a horizontal strip of product
 * cards. Raw cart records are converted to UI models once per cart list, and every card gets that
 * same converted list. Each card's page-change callback is wrapped in IndexedProductAction, so the
 * outer grammation handler also learns the card's position.
 */
package app.cart.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.cart.model2.CartUiModel
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.home.toCartItemModel
import app.cart.ui4.ProductCartItem
import kotlinx.collections.immutable.toImmutableList
import app.overlay.OverlayState
import app.overlay.withHeightOffset
import app.product.ui.ProductUiModel
import resources.localizedString
import theme.ThemeAccess

/**
 * All callbacks default to no-ops, so the section renders with none supplied; `enabled` defaults
 * to false and is forwarded to each card as its visibility flag.
 */
@Composable
public fun SimilarProductsSection(
    modifier: Modifier = Modifier,
    products: ImmutableList<ProductUiModel> = persistentListOf(),
    cartItems: ImmutableList<CartDataModel> = persistentListOf(),
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = { _, _, _, _ -> },
    onChangeCartParam: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = { _, _, _ -> },
    onGrammation: (Int, String, ProductUiModel, Int) -> Unit = { _, _, _, _ -> },
    onProductClick: (ProductUiModel) -> Unit = {},
    onQuantityChange: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onSeeAllClick: () -> Unit = {},
    enabled: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    // The remember is keyed on the cartItems instance, so passing a new list rebuilds the derived
    // state. Because cartItems is not snapshot state, the mapping is computed lazily on the first
    // read and is not recomputed until that key changes.
    val cartUiModels: androidx.compose.runtime.State<List<CartUiModel>> =
        androidx.compose.runtime.remember(cartItems) {
            androidx.compose.runtime.derivedStateOf { cartItems.map { toCartItemModel(it) } }
        }
    // Remembered without keys, this overlay state survives recompositions, and the modifier built
    // from it and the current density is shared by every card.
    val sheetState = remember { OverlayState() }
    val density = LocalDensity.current
    val contentModifier = withHeightOffset(sheetState, density)
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Weight 1f with fill makes the title take all leftover row width, which pushes the
            // see-all text to the end.
            Text(
                text = localizedString(R.string.text_similar_product),
                style = ThemeAccess.typography.boldBody3,
                modifier = Modifier.weight(weight = 1f, fill = true)
            )
            Text(
                text = localizedString(R.string.text_see_all),
                style = ThemeAccess.typography.semiboldLabel,
                color = ThemeAccess.colors.primary500,
                modifier = Modifier.clickable { onSeeAllClick() }
            )
        }
        // The spacer has no size of its own, so the 6dp vertical padding on each side yields a
        // 12dp gap.
        Spacer(Modifier.padding(vertical = 6.dp))
        // The 16dp start and end padding lines the first and last cards up with the header's 16dp
        // horizontal padding.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            itemsIndexed(products) { index, product ->
                val indexRef = index
                // Each item builds its own wrapper so that the index it reports matches this
                // card's position.
                val wrappedOnGrammation: (Int, String, ProductUiModel) -> Unit =
                    IndexedProductAction(onGrammation, indexRef)
                val mappedItems: List<CartUiModel> = cartUiModels.value

                ProductCartItem(
                    product = products[indexRef],
                    index = indexRef,
                    isExpanded = mappedItems.any { cartItem ->
                        cartItem.productId == product.productId && product.masterVariantVariants.size > 1
                    },
                    modifier = contentModifier,
                    onChangeCart = onChangeCart,
                    onWeightChange = onChangeCartParam,
                    onPageChange = wrappedOnGrammation,
                    cartItems = mappedItems.toImmutableList(),
                    onToggle = onQuantityChange,
                    onDetailClick = onProductClick,
                    isVisible = enabled,
                    onUnitClick = onDismiss
                )
            }
        }
    }
}
