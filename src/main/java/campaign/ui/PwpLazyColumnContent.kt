/*
 * Fills a lazy list for a promotional sheet. A header item with the content description always
 * comes first. After it comes a shimmer item while the product load is Idle, a placeholder when
 * Success holds no products, or rows of three product cards otherwise. Any other load state adds
 * nothing after the header. Each card reports the data it loads, and a map shared by all rows from
 * one invoke call lets each grid position reach onProductLoaded at most once per call. Each report
 * is rebuilt as a ProductDataModel.
 */
package campaign.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.model.CartUIModel
import app.cart.presentation.ProductListState
import app.mapper.ProductUiModelFactory
import app.util.DefaultValueProvider
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpResponse
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.collections.immutable.toImmutableList
import theme.Dimens
import theme.ThemeAccess

/**
 * The body of the PwP bottom sheet's [LazyColumn].
 *
 * Renders three pieces:
 * 1. A header with the content description below it.
 * 2. A shimmer placeholder while [loadState] is `Idle`, or an empty placeholder when no products loaded.
 * 3. The product grid (chunked into rows of three) once products load successfully.
 */
internal class PwpLazyColumnContent(

    /** Current load state for the product grid. */
    private val loadState: app.cart.presentation.ProductListState,
    /** PwP response shown in the header. */
    private val response: PwpResponse,
    /** Cart UI model forwarded to the header and the product cards. */
    private val state: CartUIModel,
    /** The promotional content this PwP sheet is for. */
    private val content: Content,
    /** Cart change callback forwarded to the header and the product cards. */
    private val onAction: (String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics) -> Unit,
    /** Change flags of the enclosing composable. */
    private val flags: Int,
    /** Selection callback forwarded to each product card. */
    private val onSelectionChange: (Int, Boolean, Boolean) -> Unit,
    /** Called once per grid position with the first product loaded there. */
    private val onProductLoaded: (Int, ProductDataModel, Content) -> Unit
) {
    /** Emits header item, then shimmer placeholders or product rows depending on [loadState]. */
    operator fun invoke(lazyScope: LazyListScope) {
        // Fixes the row width used for chunking and position numbers. For example, 7 products
        // become rows of 3, 3 and 1.
        val productsPerRow = 3
        lazyScope.item {
            Column {
                PwpHeader(
                    response = response,
                    cartModel = state,
                    content = content,
                    onAction = onAction
                )
                Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                Text(
                    text = content.description,
                    color = ThemeAccess.colors.textSecondary,
                    style = ThemeAccess.typography.body
                )
            }
        }
        // The load state is bound to a local so that the Success branch can read data through a
        // smart cast.
        when (val loadState = loadState) {
            is ProductListState.Idle -> {
                // While loading has not finished, a single shimmer item stands in for the whole
                // grid.
                lazyScope.item(content = ShimmerComposables.shimmerItemLambda)
            }
            is ProductListState.Success -> {
                if (loadState.data.isEmpty()) {
                    lazyScope.item(content = ShimmerComposables.placeholderItemLambda)
                } else {
                    val products = loadState.data
                    // Maps grid position to the product id already reported there. The map is
                    // created fresh on each invoke call, so a new call can report the same
                    // positions again.
                    val products2 = LinkedHashMap<Int, Int>()
                    // The item count is the number of rows. Each key joins the row's product ids,
                    // so a row with ids 11, 12 and 13 gets the key "pwp-11-12-13" and keeps its
                    // identity while the same products form it.
                    lazyScope.items(
                        count = products.chunked(productsPerRow).size,
                        key = { index ->
                            "pwp-${products.chunked(productsPerRow)[index].joinToString(separator = "-") { it.productId.toString() }}"
                        }
                    ) { rowIndex ->
                        Row(
                            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)
                        ) {
                            // The loop always runs three times, even for a short last row, so
                            // every row has the same layout.
                            for (columnIndex in 0 until productsPerRow) {
                                // For a short last row, the missing columns give null. With 7
                                // products, row 2 holds only column 0, and columns 1 and 2 are
                                // null.
                                val product = products.chunked(productsPerRow)[rowIndex].getOrNull(columnIndex)
                                // Only the middle column gets spacers, one before and one after,
                                // so the row reads cell, 16dp gap, cell, 16dp gap, cell.
                                if (columnIndex != 0 && columnIndex != 2) {
                                    Spacer(modifier = Modifier.width(16.dp))
                                }
                                if (product == null) {
                                    // An empty weighted box takes the missing cell's share of the
                                    // width, so the cards in a short row keep the same width as in
                                    // full rows.
                                    Box(modifier = Modifier.weight(1f))
                                } else {
                                    // This is the flat position in the product list, for example
                                    // row 2 column 0 gives 2 * 3 + 0 = 6.
                                    val itemIndex = rowIndex * productsPerRow + columnIndex
                                    Box(
                                        modifier = Modifier.weight(1f).fillMaxHeight()
                                    ) {
                                        ProductCartContent(
                                            index = itemIndex,
                                            products = state.cartItems?.toImmutableList(),
                                            product = ProductUiModelFactory.from(product),
                                            onAction = onAction,
                                            onClick = onSelectionChange,
                                            onProductLoaded = { data ->
                                                if (products2[itemIndex] == null) {
                                                    // The position is recorded before the callback runs,
                                                    // so later load events for the same position are
                                                    // skipped.
                                                    products2[itemIndex] = data.productId
                                                    // The loaded data is copied into a ProductDataModel.
                                                    // A missing inventory discount id falls back through
                                                    // DefaultValueProvider.orZero, and the tier, label
                                                    // and voucher lists become immutable.
                                                    onProductLoaded(itemIndex, ProductDataModel(
                                                        productId = data.productId,
                                                        productName = data.productName,
                                                        productUrlImage = data.productUrlImage,
                                                        productPrice = data.productPrice,
                                                        productStock = data.productStock,
                                                        productFavorite = data.productFavorite,
                                                        isTwentyOne = data.isTwentyOne,
                                                        productInventoryDiscountId = DefaultValueProvider.orZero(data.productInventoryDiscountId),
                                                        productDiscountPrice = data.productDiscountPrice,
                                                        productDiscountPercentage = data.productDiscountPercentage,
                                                        productDiscountStock = data.productDiscountStock,
                                                        productDiscountDailyQuota = data.productDiscountDailyQuota,
                                                        productVolume = data.productVolume,
                                                        productWeight = data.productWeight,
                                                        astroCoin = data.astroCoin,
                                                        productQuantity = data.productQuantity,
                                                        productGrammationLabel = data.productGrammationLabel,
                                                        productDiscountTier = data.productDiscountTier.toImmutableList(),
                                                        productLabels = data.productLabels.toImmutableList(),
                                                        voucherLabels = data.voucherLabels.toImmutableList()
                                                    ), content)
                                                }
                                            },
                                            content = content
                                        )
                                    }
                                }
                                // This is the spacer after the middle cell, matching the one
                                // placed before it.
                                if (columnIndex != 0 && columnIndex != 2) {
                                    Spacer(modifier = Modifier.width(16.dp))
                                }
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
