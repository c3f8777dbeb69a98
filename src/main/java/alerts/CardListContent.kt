/*
 * Fills a lazy list in this order: three fixed header rows, one row per product variant, then a
 * trailing spacer. Row keys come from ItemKeyProvider and row content from ProductListItems, which
 * both read itemsState. The callbacks are passed to ProductListItems unchanged.
 */
package alerts

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.account.RowMeasure
import app.cart.model2.CartUiModel
import kotlinx.collections.immutable.PersistentList

class CardListContent(
    val itemsState: State<List<ProductVariantUiModel>>,
    val validItems: PersistentList<CartUiModel>,
    val invalidItems: PersistentList<CartUiModel>,
    val index: Int,
    val context: Context,
    val onItemChanged: (String, ProductVariantUiModel) -> Unit,
    val onItemClick: (ProductVariantUiModel) -> Unit,
    val onItemEdit: (ProductVariantUiModel, Int, Boolean) -> Unit,
    val onItemToggle: (Int, Boolean, Boolean) -> Unit,
    val spacing: Float
) : (LazyListScope) -> Unit {
    /**
     * The order of these calls sets the order of the rows, so the variant rows always sit between
     * the headers and the spacer.
     */
    override fun invoke(scope: LazyListScope) {
        // Each fixed row is added with a null key.
        RowMeasure.addItem(scope, null, VariantComposables.variantTitle, 3)
        RowMeasure.addItem(scope, null, VariantComposables.spacer, 3)
        RowMeasure.addItem(scope, null, VariantComposables.bottomSpacer, 3)

        // The item count is read once, when this runs. For example, five variants give five rows
        // after the three headers.
        RowMeasure.addItems(
            scope,
            itemCount = itemsState.value.size,
            itemKeyProvider = ItemKeyProvider(itemsState),
            itemContent = ProductListItems(
                itemsState = itemsState,
                validItems = validItems,
                invalidItems = invalidItems,
                index = index,
                context = context,
                onItemChanged = onItemChanged,
                onItemClick = onItemClick,
                onItemEdit = onItemEdit,
                onItemToggle = onItemToggle
            )
        )


        // The spacer's size comes from the spacing value given at construction.
        RowMeasure.addItem(scope, null, SpacerItemContent(spacing), 3)
    }
}
