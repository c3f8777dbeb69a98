/*
 * Renders one landing page product from a list as a 100 dp wide product card. invoke picks the
 * product at the given index, copies its fields into the shared ProductUiModel, and passes that to
 * ProductCartItem together with the cart lines and the callbacks held by the class. No callback is
 * invoked here; all user interaction goes through the functions handed to ProductCartItem.
 */
package app.cart.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui4.ProductCartItem
import app.cart.model2.CartUiModel
import app.dlp.ui.DlpProductUiModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList

/**
 * Several values reach the card under other names: title becomes cartItems, onClick becomes
 * onChangeCart, onAddToCart becomes onWeightChange, onQuantityChange becomes onToggle, onRemove
 * becomes onPageChange, onLinkClick becomes onDetailClick, isLoading becomes isExpanded, and
 * onVisible becomes onUnitClick.
 */
class ProductCardItemContent(
    private val items: List<DlpProductUiModel>,
    private val modifier: Modifier,
    private val title: ImmutableList<CartUiModel>,
    private val onClick: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
    private val onAddToCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
    private val onQuantityChange: (Int, Boolean, Boolean) -> Unit,
    private val onRemove: (Int, String, ProductUiModel) -> Unit,
    private val onLinkClick: (ProductUiModel) -> Unit,
    private val isLoading: Boolean,
    private val onVisible: () -> Unit
) {
    /**
     * The card's position comes only from index, which both selects the product and is passed on
     * to the card.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until items.size, otherwise this list access throws.
        val product = items[index]
        // The box fixes the width at 100 dp. The supplied modifier plus fillMaxWidth is applied to
        // the card inside it, so the card normally fills those 100 dp.
        val carouselItemWidth = Modifier.width(100.dp)

        // A new ProductUiModel is built on each composition. Every field is copied one to one
        // except inventoryDiscountTierLabel, which feeds productDiscountTier, so new fields on
        // either model have to be added here by hand.
        Box(modifier = carouselItemWidth) {
            // Maps the landing page product to the shared product card model.
            val productUiModel = ProductUiModel(
                productId = product.productId,
                productName = product.productName,
                productUrlImage = product.productUrlImage,
                productPrice = product.productPrice,
                productStock = product.productStock,
                remainingQty = product.remainingQty,
                productFavorite = product.productFavorite,
                isTwentyOne = product.isTwentyOne,
                productInventoryDiscountId = product.productInventoryDiscountId,
                productDiscountPrice = product.productDiscountPrice,
                productDiscountPercentage = product.productDiscountPercentage,
                productDiscountStock = product.productDiscountStock,
                productDiscountDailyQuota = product.productDiscountDailyQuota,
                productVolume = product.productVolume,
                productWeight = product.productWeight,
                astroCoin = product.astroCoin,
                productQuantity = product.productQuantity,
                limitQuantity = product.limitQuantity,
                productGrammationLabel = product.productGrammationLabel,
                productDiscountTier = product.inventoryDiscountTierLabel,
                productLabels = product.productLabels,
                isProductVariant = product.isProductVariant,
                variantRelativeProductIds = product.variantRelativeProductIds,
                brandId = product.brandId,
                categoryIds = product.categoryIds,
                masterVariants = product.masterVariants,
                masterVariantVariants = product.masterVariantVariants,
                variantIds = product.variantIds
            )

            // The card receives the list index as its position and the cart lines; it, not this
            // class, decides when each callback fires.
            ProductCartItem(
                modifier = modifier.fillMaxWidth(),
                index = index,
                cartItems = title,
                product = productUiModel,
                onChangeCart = onClick,
                onWeightChange = onAddToCart,
                onToggle = onQuantityChange,
                onPageChange = onRemove,
                onDetailClick = onLinkClick,
                isExpanded = isLoading,
                onUnitClick = onVisible
            )
        }
    }
}
