/*
 * Renders a collapsible cross-sell strip whose header row switches between a collapsed preview of
 * up to three product bubbles and an expanded horizontal row of product cards read from a paged
 * source. The expanded flag is held locally. It picks both the content shown and the height used
 * to size the diagonal background gradient, whose start point follows the measured width. While
 * expanded, an effect watches the visible items and calls onLoadMore when the last loaded product
 * comes into view. isLoading swaps the row for shimmer placeholders. Cart and selection lists are
 * only read, to mark products already added, and card-level callbacks are forwarded unchanged to
 * each card.
 */
package alerts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import cart.CartItemUiModel
import com.fendavel.shop.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import app.activitysheet.ProductImage2
import itemlayout.ItemLayoutState
import itemlayout.itemLayoutModifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.flowOf
import theme.Dimens
import theme.ThemeColors
import theme.Typography2

/**
 * Padding values are plain floats turned into dp at use. A null products source is treated as an
 * empty list everywhere. onHeaderClick is handed to every card and is not wired to this section's
 * own header.
 */
@Composable
@Suppress("unused")
fun CrossSellSection(
    modifier: Modifier = Modifier.fillMaxWidth(1.0f),
    cartItems: ImmutableList<CartItemUiModel> = persistentListOf(),
    selectedItems: ImmutableList<CartItemUiModel> = persistentListOf(),
    products: LazyPagingItems<CrossSellProductUiModel>? =
        flowOf(PagingData.empty<CrossSellProductUiModel>()).collectAsLazyPagingItems(),
    horizontalPadding: Float = 16f,
    verticalPadding: Float = 16f,
    onLoadMore: () -> Unit = {},
    isLoading: Boolean = false,
    isVisible: Boolean = false,
    isHighlighted: Boolean = false,
    initiallyExpanded: Boolean = true,
    onHeaderClick: () -> Unit = {},
    onItemSelected: (Int, CrossSellProductUiModel, Boolean) -> Unit = { _, _, _ -> },
    onItemToggle: (Int, CrossSellProductUiModel, Boolean, Boolean) -> Unit = { _, _, _, _ -> },
    onItemText: (Int, String, CrossSellProductUiModel) -> Unit = { _, _, _ -> },
    onToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onItemAction: (CrossSellProductUiModel) -> Unit = {},
) {
    // Converts the fixed dp sizes used by the gradient geometry into pixels.
    val density = LocalDensity.current

    // Only show section if visible
    if (!isVisible) return

    // Seeded once, so later changes to initiallyExpanded are ignored while the section stays
    // visible.
    var isExpanded by remember { mutableStateOf(initiallyExpanded) }
    val toggleExpanded = { isExpanded = !isExpanded }

    val gradientColors = listOf(
        Color(0xFFC3DAFF),
        ThemeColors.surface,
    )

    // Recomputed on each toggle: 258dp expanded or 56dp collapsed. At density 2 that is 516px or
    // 112px, putting the gradient end at (-300, 816) or (-300, 412).
    val contentHeightPx by remember(isExpanded) {
        derivedStateOf { with(density) { if (isExpanded) 258.dp.toPx() else 56.dp.toPx() } }
    }

    // Measured width of the section, used as the gradient start
    var rawScrollOffset by remember { mutableStateOf(with(density) { 360.dp.toPx() }) }

    // Background comes before padding so the gradient also fills the vertical padding.
    // animateContentSize animates the height jump on toggle. onSizeChanged feeds the real width
    // back as the gradient's top-right start point.
    Column(
        modifier = modifier
            .background(
                Brush.linearGradient(
                    colors = gradientColors,
                    start = Offset(rawScrollOffset, 0f),
                    end = Offset(-300f, contentHeightPx + 300f),
                ),
            )
            .animateContentSize()
            .padding(vertical = verticalPadding.dp)
            .onSizeChanged { size ->
                rawScrollOffset = size.width.toFloat()
            },
    ) {
        // Section header
        Row(
            modifier = Modifier
                .padding(horizontal = horizontalPadding.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = "Mungkin kamu suka ini juga",
                color = ThemeColors.textPrimary,
                style = Typography2.regularHeadline,
            )

            // The weighted spacer pushes the preview and chevron to the trailing edge and makes
            // the empty middle of the header toggle expansion too. The title itself is not
            // clickable.
            Spacer(modifier = Modifier.weight(1f).clickable(onClick = { toggleExpanded() }))

            // Preview of the first products while collapsed
            if (!isExpanded) {
                // Snapshot entries can be null placeholders for unloaded positions, which is why
                // the code below checks each product for null.
                val previewProducts by remember(products) {
                    derivedStateOf { products?.itemSnapshotList?.take(3) ?: emptyList() }
                }
                // Draws one 24dp circle per preview entry, at most three.
                previewProducts.forEachIndexed { index, product ->
                    val isAdded by remember(cartItems, selectedItems, product) {
                        // True when any cart or selected item shares the product's id. A null
                        // placeholder never matches, so it always gets the default border.
                        derivedStateOf {
                            val inCart = cartItems.firstOrNull {
                                product != null && it.productId == product.productId
                            }
                            val inSelection = selectedItems.firstOrNull {
                                product != null && it.productId == product.productId
                            }
                            inCart != null || inSelection != null
                        }
                    }
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(ThemeColors.surface, CircleShape)
                            .border(
                                1.dp,
                                if (!isAdded) ThemeColors.borderDefault else ThemeColors.borderSelected,
                                CircleShape,
                            )
                            .clickable(onClick = { toggleExpanded() }),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The third bubble shows a count instead of an image. With 10 loaded items
                        // it reads "+8", and with exactly 3 items it reads "+1".
                        if (index == 2) {
                            Text(
                                text = "+${(products?.itemCount ?: 0) - 2}",
                                color = ThemeColors.textPrimary,
                                style = Typography2.lightHint,
                            )
                        } else {
                            // The image is drawn unscaled inside a 2dp inset of the circle.
                            ProductImage2(
                                product?.productUrlImage ?: "",
                                ContentScale.None,
                                Modifier.size(24.dp).padding(2.dp),
                            )
                        }
                    }
                    // Follows every bubble, including the last, so there is a gap before the
                    // chevron.
                    Spacer(modifier = Modifier.width(Dimens.spacingSmall))
                }
            }

            // Shows an up chevron when expanded and a down chevron when collapsed. It has no
            // content description.
            Icon(
                painter = rememberVectorPainter(
                    if (isExpanded) {
                        ImageVector.vectorResource(R.drawable.ic_chevron_up_outline)
                    } else {
                        ImageVector.vectorResource(R.drawable.ic_chevron_down_outline)
                    },
                ),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = { toggleExpanded() }),
                tint = ThemeColors.iconDefault,
            )
        }

        // The list and its scroll state live only inside this branch, so collapsing discards the
        // scroll position.
        if (isExpanded) {
            Spacer(modifier = Modifier.height(10.dp))
            val listState = rememberLazyListState()

            // Requests the next page once the last loaded item becomes visible
            LaunchedEffect(listState.layoutInfo.visibleItemsInfo) {
                // An empty visible list yields null. Zero items makes the target -1, which never
                // matches. With 20 items, showing index 19 calls onLoadMore. It can fire again
                // each time the visible set changes while that last item stays on screen. While
                // loading, the row is not composed, so nothing fires.
                val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.map { it.index }.lastOrNull()
                if (lastVisibleIndex != null && lastVisibleIndex == (products?.itemCount ?: 0) - 1) {
                    onLoadMore()
                }
            }

            val itemDensity = LocalDensity.current
            // One layout state and one modifier are built here and shared by every card in the
            // row.
            val itemLayoutState = remember { ItemLayoutState() }
            val itemModifier = itemLayoutModifier(itemLayoutState, itemDensity)

            if (isLoading) {
                LoadingPlaceholders()
            } else {
                LazyRow(
                    state = listState,
                    contentPadding = PaddingValues(horizontal = horizontalPadding.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Reading the snapshot's non-null items, rather than indexing the paging
                    // items, does not trigger Paging's load-on-access, so further pages depend on
                    // onLoadMore. Indices are positions in this filtered list. productId must be
                    // unique among loaded items, since LazyRow rejects duplicate keys.
                    val productsList = products?.itemSnapshotList?.items ?: emptyList()
                    itemsIndexed(productsList, key = { _, product -> product.productId }) { index, product ->
                        CrossSellProductItem(
                            index = index,
                            product = product,
                            selectedItems = selectedItems,
                            cartItems = cartItems,
                            modifier = itemModifier,
                            isHighlighted = isHighlighted,
                            onHeaderClick = onHeaderClick,
                            onItemSelected = onItemSelected,
                            onItemToggle = onItemToggle,
                            onToggle = onToggle,
                            onItemText = onItemText,
                            onItemAction = onItemAction,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stands in for the product row while loading: four fixed 100 by 194dp shimmer blocks in a row
 * that scrolls on its own state. The row uses a fixed 16dp horizontal padding instead of the
 * section's horizontalPadding.
 */
@Composable
fun LoadingPlaceholders(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
    ) {
        repeat(4) {
            Spacer(
                modifier = Modifier
                    .width(100.dp)
                    .height(194.dp)
                    .background(Color.White, RoundedCornerShape(Dimens.radiusMedium))
                    .placeholder(
                        visible = true,
                        color = ThemeColors.placeholder,
                        shape = RoundedCornerShape(Dimens.radiusMedium),
                        highlight = PlaceholderHighlight.shimmer(ThemeColors.shimmerHighlight),
                    ),
            )
            // Also added after the fourth block, leaving a trailing 8dp gap.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
