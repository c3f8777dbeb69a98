/*
 * Builds the callbacks for one dynamic product channel and passes them, with the channel data and
 * current cart items, to WeightRow. The decrease, size, weight and visibility handlers all share
 * the same analytics tracker, channel and quantity state, and the size handler also gets the
 * shared index list.
 */
package app.cart.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.analytics3.ProductCardAnalytics
import app.cart.model2.CartUiModel
import app.product.ui.ProductUiModel
import app.dlp.ui.ComponentUiModel
import app.dlp.ui.DynamicChannelDataModel2
import kotlinx.collections.immutable.toImmutableList
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

@Composable
fun ProductCartItem(
    channel: ComponentUiModel,
    onPressedStart: (Int, Boolean, Boolean) -> Unit,
    onSelect: (DynamicChannelDataModel2?) -> Unit,
    onActionClick: () -> Unit,
    expanded: Boolean,
    listItems: State<List<CartUiModel>>,
    productTrackUtil: ProductCardAnalytics,
    onDecreaseClick: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
    productQuantity: MutableState<Int>,
    onSizeSelect: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
    itemIndex: MutableState<MutableList<Int>>,
    onWeightSelected: (Int, String, ProductUiModel) -> Unit,
) {
    val channelData = channel.data
    // Reading the State here makes this recompose when the cart list changes.
    val cartItems = listItems.value.toImmutableList()
    // The channel data must be a DynamicChannelDataModel2, or this cast throws before anything is
    // drawn.
    val dynamicChannel = channelData as DynamicChannelDataModel2
    val onDecrease = WeightChangeHandler(productTrackUtil, channel, onDecreaseClick, productQuantity)
    val onSize = CartChangeHandler(productTrackUtil, channel, onSizeSelect, itemIndex, productQuantity)
    val onWeight = ProductSelectionHandler(productTrackUtil, channel, onWeightSelected, productQuantity)
    // Only this handler is remembered, keyed on onSelect and channel; the others are new objects
    // on every recomposition.
    val onChannelSelect = remember(onSelect, channel) {
        ChannelSelectHandler(onSelect, channel)
    }
    // Passed as onVisible, so a visible product is tracked with the channel title and quantity.
    val onProductSelect = ProductWeightSelectAction(productTrackUtil, channel, productQuantity)
    WeightRow(
        dynamicChannel = dynamicChannel,
        items = cartItems,
        onWeightChange = onDecrease,
        onCartParamChange = onSize,
        onSelected = onWeight,
        onSelectionChanged = onPressedStart,
        onLinkClick = onChannelSelect,
        onVisible = onProductSelect,
        onViewAll = onActionClick,
        isLoading = expanded,
    )
}
