package cartbar

import alerts.ProductVariantUiModel
import alerts.ProductsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.activitysheet.ModalBottomSheetWrapper
import app.activitysheet.QuantityEditorCompact
import button.AppButton
import button.ButtonType
import cart.CartUiReveal2Param
import coil.compose.AsyncImage
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme
import util.formatPrice

/**
 * The variants of the product just added from a list, each with its price and the quantity the
 * cart already holds: a variant not in the cart gets an add button, one in the cart a quantity
 * editor. Closing the sheet calls [onClose]; each change of [visible] is reported to
 * [onVisibilityChange].
 */
@Composable
fun CartBar(
    modifier: Modifier = Modifier,
    products: ProductsState,
    cartItems: ImmutableList<CartUiReveal2Param>,
    onAddToCart: (ProductVariantUiModel) -> Unit,
    onQuantityChange: (ProductVariantUiModel, Int, Boolean) -> Unit,
    onClose: () -> Unit,
    visible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
) {
    LaunchedEffect(visible) { onVisibilityChange(visible) }
    ModalBottomSheetWrapper(
        show = visible && products is ProductsState.Success,
        onDismiss = onClose,
        contentUI = {
            val variants = (products as? ProductsState.Success)?.products?.collectAsLazyPagingItems()
            LazyColumn(modifier = modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                val count = variants?.itemCount ?: 0
                items(count) { index ->
                    val variant = variants?.get(index) ?: return@items
                    val inCart = cartItems.firstOrNull { it.productId == variant.productId }?.quantity ?: 0
                    val price = if (variant.productDiscountPrice.isNotBlank()) variant.productDiscountPrice else variant.productPrice
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AsyncImage(model = variant.productUrlImage, contentDescription = null, modifier = Modifier.size(56.dp))
                        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                            Text(text = variant.productName, style = AppTheme.typography.title)
                            if (variant.variantName.isNotBlank()) Text(text = variant.variantName, style = AppTheme.typography.label)
                            Text(text = formatPrice(price), style = AppTheme.typography.body)
                        }
                        if (inCart > 0) {
                            QuantityEditorCompact(
                                quantity = inCart,
                                maxQuantity = variant.productStock,
                                onQuantityChange = { quantity -> onQuantityChange(variant, quantity, quantity > inCart) },
                            )
                        } else {
                            AppButton(
                                onClick = { onAddToCart(variant.copy(productQuantity = 1)) },
                                type = ButtonType.Primary.Small,
                                text = stringResource(R.string.add_to_cart),
                                enabled = variant.productStock > 0,
                            )
                        }
                    }
                }
            }
        },
    )
}
