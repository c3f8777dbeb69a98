/*
 * Renders one ProductList for each channel taken from a dynamic-channel state, splitting the
 * channels between a top slot and the rest by position. The channel list is derived inside
 * remember, keyed on the state and the position, so it is rebuilt only when either of them
 * changes. Each ProductList gets the same cart products and a set of wrapped callbacks. Three
 * wrappers add a leading false flag, and the grammation wrapper turns a single product into a
 * one-element list tagged with the channel title, so the parent gets these events in its own wider
 * signatures.
 */
package app.category.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.cart.ui5.ProductList
import mapper.toProductDataUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import mapper.toChannelList
import app.customer.address.CartDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel
import app.state.DynamicChannelState

/**
 * Every parameter defaults to a no-op or an empty value, so a caller can pass only the handlers it
 * needs. With the defaults nothing is drawn, because the Idle state yields no channels.
 */
@Composable
fun CartItemsSection(
    modifier: Modifier = Modifier,
    position: String = "",
    channelState: DynamicChannelState = DynamicChannelState.Idle,
    onWeightChange: (Boolean, Int, String) -> Unit = { _, _, _ -> },
    onCartParamChange: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = { _, _, _ -> },
    onCartParamFlagChange: (Boolean, ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _, _ -> },
    onQuantityChange: (Boolean, Int, Boolean) -> Unit = { _, _, _ -> },
    onGrammationChange: (List<ProductDataUiModel>, String) -> Unit = { _, _ -> },
    onProductChannelClick: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onProductChannelClickAlt: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onQuantityTextChange: (Int, String) -> Unit = { _, _ -> },
    products: ImmutableList<CartDataUiModel> = persistentListOf()
) {
    // "TOP" shows only the first channel, any other position the channels after the first
    val channels = remember(channelState, position) {
        // Recomputed when channelState or position changes.
        derivedStateOf<List<ChannelUiModel>> {
            if (channelState is DynamicChannelState.Success) {
                val list = channelState.data.channels
                // The channels are mapped to UI models before slicing, so the indices below refer
                // to the mapped list.
                val channelModels = list.toChannelList()
                // Example with three channels: TOP yields [c0], and any other position yields [c1,
                // c2]. With a single channel, a position other than TOP gets an empty list.
                when (position) {
                    "TOP" -> {
                        if (list.isNotEmpty()) {
                            listOf(channelModels[0])
                        } else {
                            // With no channels the range is 1 until 0, which is empty, so slice
                            // returns an empty list instead of throwing.
                            channelModels.slice(1 until channelModels.size)
                        }
                    }
                    else -> channelModels.slice(1 until channelModels.size)
                }
            } else {
                // Idle, empty or failed states render no channels at all.
                emptyList()
            }
        }
    }

    // Channels render in order as stacked ProductLists. An empty channel list leaves the Column
    // with no children.
    Column(modifier = modifier) {
        // Each wrapper lambda is remembered against its callback so ProductList gets the same
        // instance across recompositions. onGrammationChange is also keyed on channel because it
        // captures channel.channelTitle.
        channels.value.forEach { channel ->
            ProductList(
                channel = channel,
                cartList = products,
                onCartParamChange = onCartParamChange,
                onCartParamFlagChange = remember(onCartParamFlagChange) {
                    { param: ChangeCartParam, productWeight: ProductWeightDataModel ->
                        onCartParamFlagChange(false, param, productWeight)
                    }
                },
                onWeightChange = remember(onWeightChange) {
                    { index: Int, productGrammation: String ->
                        onWeightChange(false, index, productGrammation)
                    }
                },
                onProductChannelClickAlt = remember(onProductChannelClickAlt) {
                    { product: DynamicChannelProductUiModel, channel: ChannelUiModel ->
                        onProductChannelClickAlt(product, channel)
                    }
                },
                onQuantityChange = remember(onQuantityChange) {
                    { index: Int, flag: Boolean ->
                        onQuantityChange(false, index, flag)
                    }
                },
                onProductChannelClick = remember(onProductChannelClick) {
                    { product: DynamicChannelProductUiModel, channel: ChannelUiModel ->
                        onProductChannelClick(product, channel)
                    }
                },
                onQuantityTextChange = onQuantityTextChange,
                onGrammationChange = remember(onGrammationChange, channel) {
                    { _: Int, model: DynamicChannelProductUiModel ->
                        onGrammationChange(listOf(model.toProductDataUiModel()), channel.channelTitle)
                    }
                }
            )
        }
    }
}
