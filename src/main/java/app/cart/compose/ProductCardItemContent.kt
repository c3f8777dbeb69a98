package app.cart.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui4.ProductCartItem
import app.display.DeferredAwaiter
import app.dlp.ui.DlpProductUiModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders the product at one list position inside a lazy list, mapping it to the shared card model
 * and passing every callback through unchanged.
 */
class ProductCardItemContent(
    private val items: List<DlpProductUiModel>,
    private val modifier: Modifier,
    private val title: ImmutableList<Any>,
    private val onClick: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
    private val onAddToCart: (ProductUiModel, Int, Int) -> Unit,
    private val onQuantityChange: (Int, Boolean, Boolean) -> Unit,
    private val onRemove: (Int, String, ProductUiModel) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val isLoading: Boolean,
    private val onVisible: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, otherwise this throws IndexOutOfBoundsException; the
        // lookup repeats on every recomposition.
        val product = items[index]
        // Built from a fixed 100.dp on each call, so every card in the list gets the same value
        // whatever its content.
        val carouselItemWidth = Modifier.s(100.dp)

        Box(modifier = carouselItemWidth) {
            // Maps the landing page product to the shared product card model.
            val productUiModel = ProductUiModel(
                id = product.id,
                displayName = product.displayName,
                composition = product.composition,
                rating = product.rating,
                ratingCount = product.ratingCount,
                supplierId = product.supplierId,
                supplierName = product.supplierName,
                productCode = product.productCode,
                metaDescription = product.metaDescription,
                campaigns = product.campaigns,
                tag = product.tag,
                variantId = product.variantId,
                price = product.price,
                promoPrice = product.promoPrice,
                basePrice = product.basePrice,
                productType = product.productType,
                flashSale = product.flashSale,
                weightDropdown = DeferredAwaiter.toImmutableList(product.weightDropdown),
                sizeDropdown = DeferredAwaiter.toImmutableList(product.sizeDropdown),
                rawProductData = product.rawProductData,
                shippingText = product.shippingText,
                shippingBgColor = product.shippingBgColor,
                shippingTextColor = product.shippingTextColor,
                paymentFeeLevel = product.paymentFeeLevel,
                paymentFeeText = product.paymentFeeText,
                requiresProofOfOrigin = product.requiresProofOfOrigin
            )

            // The card receives the list index as its position and the title list as clickedItem;
            // it, not this class, decides when each callback fires.
            ProductCartItem(
                model = modifier.g(),
                position = index,
                clickedItem = title,
                products = productUiModel,
                onItemClick = onClick,
                onAddToCart = onAddToCart,
                onQuantityChange = onQuantityChange,
                onRemove = onRemove,
                onLinkClick = onLinkClick,
                isCartLoading = isLoading,
                onVisible = onVisible
            )
        }
    }
}
