/*
 * Renders one cross-sell product cell of a lazy list from the product at the given index and the
 * two item lists, then passes the results to CrossSellProductItem. Remembered derived states form
 * a chain: the match result keys the list and quantity states, and the list keys the count and
 * total states, so a change near the top rebuilds everything below it. The shown price comes from
 * the product's discounted price when one is set, and otherwise from calculateTierPrice using the
 * matched quantity. Callbacks are wrapped in remembered lambda objects keyed on their inputs, so
 * the same instances are reused across recompositions until a key changes.
 */
package alerts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import pricing.PriceTier
import pricing.calculateTierPrice
import theme.AppTheme
import util.formatPrice
import util.parseHexColor
import kotlin.math.min

internal class CartItemsLazyContent(
    private val items: List<CrossSellProductUiModel>,
    private val validFlow: PersistentList<Item>,
    private val invalidFlow: PersistentList<Item>,
    private val itemFlags: Int,
    private val isSelectable: Modifier,
    private val isHighlighted: Boolean,
    private val onItemAction: () -> Unit,
    private val itemContent: (Int, CrossSellProductUiModel, Int) -> Unit,
    private val itemHeader: (Int, CrossSellProductUiModel, Int, Int) -> Unit,
    private val itemFooter: (CrossSellProductUiModel, Int, Int) -> Unit,
    private val itemSlot: (CrossSellProductUiModel, Int, Int) -> Unit,
    private val mode: Int,
    private val onItemClick: (TextFieldEvent) -> Unit
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // The LazyItemScope parameter shadows the items field, so this. is needed to reach the
        // product list; an index outside that list throws.
        val product = this.items[index]

        // Keyed on the product and both lists, so the derived state is rebuilt only when the
        // product or either list instance changes.
        val matchingItems = remember(product, validFlow, invalidFlow) {
            derivedStateOf(MatchingItemsLambda(product, validFlow, invalidFlow))
        }
        // Keyed on the product and the current match result, so the list and quantity states are
        // recreated whenever the product or the matches change.
        val matchingItemList = remember(product, matchingItems.value) {
            derivedStateOf(MatchingItemListLambda(matchingItems, product))
        }
        val matchingQuantity = remember(product, matchingItems.value) {
            derivedStateOf(MatchingQuantityLambda(matchingItems, product))
        }
        val itemCount = remember(matchingItemList.value) {
            derivedStateOf(ItemCountLambda(matchingItemList))
        }
        val itemTotal = remember(matchingItemList.value) {
            derivedStateOf(ItemTotalLambda(matchingItemList))
        }

        // Labels are picked by type string, and the first match wins. The primary label supplies
        // only the icon URL, and the secondary label supplies the fallback text and colors.
        val primaryLabel = product.labels.firstOrNull { it.type == "1" }
        val secondaryLabel = product.labels.firstOrNull { it.type == "2" }

        val voucher = remember(product.vouchers) {
            derivedStateOf(FirstPriceLambda(product))
        }
        // These states are remembered without keys, so they outlive product changes at this slot;
        // price and originalPrice are rewritten on every composition by the branch below.
        val price = remember { mutableStateOf(product.price) }
        val originalPrice = remember { mutableStateOf("") }
        val tierLabel = remember { mutableStateOf("") }

        // A discounted price of "0" counts as no discount. For example, discountedPrice "0" takes
        // the tier path, and "9.99" is shown directly with originalPrice.
        if (product.discountedPrice.isNotEmpty() && product.discountedPrice != "0") {
            price.value = product.discountedPrice
            originalPrice.value = product.originalPrice
        } else {
            val tiers = product.tierPrices.map {
                PriceTier(
                    it.minQuantity,
                    it.price,
                    it.discountedPrice,
                    it.discountPercentage,
                    it.label,
                    it.maxQuantity,
                    it.startDate,
                    it.endDate,
                )
            }
            // The quantity comes from the matched items, and the cap is the smaller of stock and
            // maxQuantity; stock 5 with maxQuantity 10 caps at 5.
            val result = calculateTierPrice(
                product.productId,
                tiers,
                matchingQuantity.value,
                product.price,
                min(product.stock, product.maxQuantity),
            )
            price.value = result.price
            tierLabel.value = result.label
            originalPrice.value = result.originalPrice
        }

        // Stock is treated as zero when the first tier needs more than is in stock.
        val firstTier = product.tierPrices.firstOrNull()
        // Example: a first tier with minQuantity 3 and stock 2 gives 0, while stock 3 gives 3;
        // with no tiers the stock is kept as is.
        val availableStock = if (firstTier != null && firstTier.minQuantity > product.stock) 0 else product.stock

        // A tier label takes priority, then the secondary label's text, then an empty string.
        var labelText = tierLabel.value
        if (labelText.isEmpty()) {
            labelText = secondaryLabel?.text ?: ""
        }

        // The background and text colors follow the same choice as the text; a missing secondary
        // label or color gives null, which becomes Color.Unspecified at the call below.
        val labelBackground: Color? =
            if (tierLabel.value.isNotEmpty()) {
                AppTheme.colors.priceLabelBackground
            } else {
                secondaryLabel?.backgroundColor?.let { parseHexColor(it) }
            }
        val labelTextColor: Color? =
            if (tierLabel.value.isNotEmpty()) {
                AppTheme.colors.priceLabelText
            } else {
                secondaryLabel?.textColor?.let { parseHexColor(it) }
            }

        val tags = remember(product) {
            derivedStateOf(ProductTagsLambda(product))
        }

        // The cell is fixed at 100 dp wide, so fillMaxWidth on the passed modifier fills that
        // width and no more.
        Box(modifier = Modifier.width(100.dp)) {
            val onQuantityChange = remember(itemContent, index, product, itemHeader) {
                QuantityChangeLambda(itemContent, index, product, itemHeader)
            }
            val onSlotClick = remember(itemSlot, product, index) {
                ItemSlotClickLambda(itemSlot, product, index)
            }
            val onEvent = remember(onItemClick, product) {
                ItemEventLambda(onItemClick, product)
            }
            // The arguments are positional up to the callbacks, so their order must match
            // CrossSellProductItem's parameter list exactly.
            CrossSellProductItem(
                isSelectable.fillMaxWidth(),
                index,
                product.id,
                product.name,
                product.imageUrl,
                labelText,
                labelBackground ?: Color.Unspecified,
                labelTextColor ?: Color.Unspecified,
                primaryLabel?.iconUrl ?: "",
                originalPrice.value,
                product.cartQuantity,
                product.maxQuantity,
                product.stock,
                product.price,
                formatPrice(price.value),
                itemCount.value,
                product.productId,
                product.unit,
                itemTotal.value,
                product.isBundle,
                product.isActive,
                product.isPurchasable,
                availableStock,
                isHighlighted,
                product.sectionName,
                product.sectionId,
                product.sourcePage,
                product.sourceSection,
                tags.value,
                voucher.value.text,
                voucher.value.textColor,
                voucher.value.backgroundColor,
                onItemAction = onItemAction,
                onQuantityChange = onQuantityChange,
                onFooterAction = itemFooter,
                onSlotClick = onSlotClick,
                onEvent = onEvent,
            )
        }
    }
}
