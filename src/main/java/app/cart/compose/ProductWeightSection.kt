/*
 * Renders a titled horizontal row of at most nine products taken from a dynamic channel. The
 * header shows the channel title and, only when the channel has more than nine products, a chip
 * that reports the channel id and title through onLinkClick. Each card is built by
 * ProductCardItemContent from the visible products, the cart items, the loading flag and every
 * other callback. All cards share one remembered RowItemState through a common modifier. Item keys
 * come from WeightKeyFactory through IndexedItemMapper.
 */
package app.cart.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.chip.Chip
import app.chip.ChipSize
import app.chip.SwipeState
import app.cart.model2.CartUiModel
import app.dlp.ui.DynamicChannelDataModel2
import app.product.ui.ProductUiModel
import app.rowitem.RowItemState
import app.rowitem.rowItemModifier
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.Typography2

/**
 * Every callback except onViewAll defaults to an object that ignores its arguments, so callers
 * pass only the events they handle; modifier defaults to 10 dp top padding and is applied to the
 * outer column.
 */
@Composable
fun WeightRow(
    modifier: Modifier = Modifier.padding(top = 10.dp),
    dynamicChannel: DynamicChannelDataModel2 = DynamicChannelDataModel2(),
    items: ImmutableList<CartUiModel> = persistentListOf(),
    onWeightChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = NoOpWeightChangeCallback,
    onCartParamChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = NoOpCartParamCallback,
    onSelected: (Int, String, ProductUiModel) -> Unit = NoOpIndexedProductCallback,
    onSelectionChanged: (Int, Boolean, Boolean) -> Unit = NoOpSelectionCallback,
    onLinkClick: (Int, String) -> Unit = NoOpIntStringCallback,
    onVisible: (ProductUiModel) -> Unit = NoOpProductCallback,
    onViewAll: () -> Unit = NoOpAction,
    isLoading: Boolean = false
) {
    val density = LocalDensity.current
    // One state shared by all cards of the row
    val rowItemState = remember { RowItemState() }
    // Built on each composition from the shared state and the current density, and handed to every
    // card.
    val itemModifier = rowItemModifier(rowItemState, density)
    // The channel's products: the chip check uses the full list, while the row shows only its
    // first nine.
    val productGrammation = dynamicChannel.products
    Column(modifier = modifier) {
        Row {
            Text(
                text = dynamicChannel.dynamicChannelTitle,
                modifier = Modifier.weight(1f),
                style = Typography2.boldBody3
            )
            // For example, 12 products give nine cards plus the chip, while exactly nine give nine
            // cards and no chip.
            if (productGrammation.size > 9) {
                Chip(
                    text = "Lihat Semua",
                    size = ChipSize.SMALL,
                    swipeState = SwipeState.Idle,
                    onClick = { onLinkClick(dynamicChannel.dynamicChannelId, dynamicChannel.dynamicChannelTitle) }
                )
            }
        }
        // Vertical padding of 6 dp on each side leaves a 12 dp gap between the header and the row.
        Spacer(Modifier.padding(vertical = 6.dp))

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // take(9) returns the whole list when it is shorter, so an empty channel yields a row
            // with no items.
            val products = productGrammation.take(9)
            // The key for an index is that index followed by the productId, so index 3 with
            // productId 42 gives "342"; contentType always returns null, so all cards share one
            // content type.
            items(
                count = products.size,
                key = IndexedItemMapper(WeightKeyFactory, products),
                contentType = ItemAtIndexPlaceholder(products)
            ) {
                // ProductCardItemContent returns a function of item scope and index, which is
                // invoked here at once with this scope and the current index.
                ProductCardItemContent(
                    products,
                    itemModifier,
                    items,
                    onWeightChange,
                    onCartParamChange,
                    onSelectionChanged,
                    onSelected,
                    onVisible,
                    isLoading,
                    onViewAll
                )(this, it)
            }
        }
    }
}
