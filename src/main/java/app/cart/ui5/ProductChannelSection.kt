/*
 * Wraps the channel's product row in a visibility modifier and passes every other callback through
 * to ChannelProducts unchanged, under that composable's own parameter names. isLoggedIn is handed
 * on as isCompact, and the login request becomes the show-more action. The only logic of its own
 * is the visibility report.
 */
package app.cart.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.customer.address.CartDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel
import app.overlay.onVisibilityChanged
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList

/**
 * A product channel of the home: the channel's products row (ChannelProducts), whose products are
 * reported with the channel title while the row is on screen.
 */
@Composable
fun ProductChannelSection(
    channel: ChannelUiModel,
    cartItems: ImmutableList<CartDataUiModel>,
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    onUpdateCart: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    isLoggedIn: Boolean,
    onLoginRequired: () -> Unit,
    onProductEvent: (Int, String) -> Unit,
    onProductClick: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit,
    onChannelEvent: (Int, Boolean) -> Unit,
    onProductShown: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit,
    onProductImpression: (Int, String) -> Unit,
    onProductsShown: (List<ProductDataUiModel>, String) -> Unit,
) {
    // The current Context is read here because onVisibilityChanged takes it as an argument.
    val context = LocalContext.current
    // Only visible reports are acted on, and each one sends the whole products list with the
    // title. Hidden reports are dropped, so a row that leaves and re-enters the screen can be
    // reported again.
    ChannelProducts(
        channel = channel,
        modifier = Modifier.onVisibilityChanged(context) { isVisible ->
            if (isVisible) onProductsShown(channel.products, channel.channelTitle)
        },
        cartItems = cartItems,
        onIncreaseQuantity = onChangeCart,
        onDecreaseQuantity = onUpdateCart,
        isCompact = isLoggedIn,
        onShowMore = onLoginRequired,
        onFavoriteToggle = onProductEvent,
        onProductClick = onProductClick,
        onQuantityChange = onChannelEvent,
        onVariantSelected = onProductShown,
        onSeeAllClick = onProductImpression,
    )
}
