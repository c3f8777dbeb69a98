/*
 * Builds the rows of a lazy list for a cart's product categories: a loading row, an empty
 * placeholder, or each category's products laid out as rows. After that it adds a spacer. While
 * more products remain, it ends with a keyed loading row. Otherwise it adds an other-category
 * header, the grouped rows and one coupon-dependent section. The State values are read each time
 * the list content is rebuilt, so changing them changes which branch is taken.
 */
package app.cart.ui4

import com.fendavel.shop.feature.payment.view.activity.OvoSettingState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel
import app.product.ui.ImmutableData
import app.product.ui.ProductUiModel
import app.productcategory.async.ProductGridState
import app.productcategory.async.ProductsLoadState
import kotlin.jvm.internal.Lambda

class CartCategoryListContent(
    val productGridState: ProductGridState,
    val couponVisible: Boolean,
    val couponHidden: Boolean,
    val showLoading: State<Boolean>,
    val showEmpty: State<Boolean>,
    val cartUpdateHandler: kotlinx.collections.immutable.ImmutableList<CartDataModel>,
    val cartRemoveHandler: kotlinx.collections.immutable.ImmutableList<CartDataModel>,
    val changeCartAction: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, Int) -> Unit,
    val quantityLimit: Int,
    val onRemoveItem: (Int, String, Boolean, Boolean) -> Unit,
    val onToggleItem: (Int, Boolean, Boolean) -> Unit,
    val isCompact: Boolean,
    val onClearAll: () -> Unit,
    val onItemClick: (ProductUiModel, CategoryDataModel) -> Unit,
    val onItemLongClick: (ProductUiModel, CategoryDataModel) -> Unit,
    val showBadge: Boolean,
    val rowSpan: Int,
    val cartFooterState: ProductsLoadState,
    val onCheckout: () -> Unit,
    val cartHeaderState: ProductGridState,
    val categoryFilter: ImmutableData<CategoryDataModel>,
    val groupedItems: State<List<List<ProductUiModel>>>,
    val onApplyCoupon: (Int) -> Unit,
    val selectedIndex: Int?,
    val onSelectIndex: (Int) -> Unit,
    val pageSize: Int
) : Lambda<Unit>(1), Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    /**
     * Loading is checked before empty, so when both flags are true only the loading row appears.
     */
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        if (this.showLoading.value) {
            lazyColumn.item(content = CartListComposables.ItemLayoutComposable)
        } else if (this.showEmpty.value) {
            lazyColumn.item(content = CartListComposables.PlaceholderComposable)
        } else {
            val state = this.productGridState
            for (entry in state.products.entries) {
                // A category gets a header only in nested mode and only when it has products. The
                // header is keyed by categoryId, and lazy-list keys must be unique, so two entries
                // with the same id would clash.
                if (state.isNestedCategory && entry.value.isNotEmpty()) {
                    lazyColumn.item(key = entry.key.categoryId, content = {
                        CategoryHeaderItem(entry)()
                    })
                }
                // The entry's products go through z70.y_2.K1 with 3, and the same 3 is later
                // passed to CartItemsContent. The size of the result sets how many list items this
                // category gets.
                val rows = z70.y_2.K1(entry.value, 3)
                // Each row becomes one lazy item. CartItemsContent gets all the rows together with
                // itemIndex, which picks out the row to draw.
                lazyColumn.items(rows.size, key = CategoryRowLabel(entry), itemContent = { itemIndex ->
                    CartItemsContent(rows, entry, 3, cartUpdateHandler, cartRemoveHandler, changeCartAction, onRemoveItem, onToggleItem, isCompact, onClearAll, onItemClick, onItemLongClick, showBadge, cartFooterState, state, onCheckout)(this, itemIndex)
                })
            }
        }
        // The spacer is added after whichever of the three branches ran.
        lazyColumn.item(content = CartListComposables.SpacerComposable)
        // While more products can load, the list stops here, so the other-category header, grouped
        // rows and coupon section only appear once paging is finished.
        if (this.productGridState.hasNextProducts) {
            lazyColumn.item(key = "loading", content = CartListComposables.ActionComposable)
            return
        }
        lazyColumn.item(content = {
            OtherCategoryHeader(cartHeaderState, categoryFilter, quantityLimit, groupedItems)()
        })
        // The grouped rows are read once here, so all items below use the same list.
        val groupedRows = this.groupedItems.value
        lazyColumn.items(groupedRows, key = OvoSettingState) { row ->
            CategoryItemsLambda(row, 3, cartUpdateHandler, cartRemoveHandler, changeCartAction, categoryFilter, quantityLimit, onRemoveItem, onToggleItem, isCompact, onClearAll, onItemClick, onItemLongClick, showBadge, rowSpan)
        }
        when {
            // With both flags false, a see-more item is shown. For example, couponVisible=false
            // and couponHidden=false takes this branch.
            !this.couponVisible && !this.couponHidden -> lazyColumn.item(content = {
                SeeMoreItem(cartHeaderState, quantityLimit, onApplyCoupon, selectedIndex, rowSpan)(this)
            })
            // Reached when visible=false with hidden=true, or when visible=true with hidden=true.
            // Neither case adds an item. Only visible=true with hidden=false falls through to the
            // section header.
            !this.couponVisible || this.couponHidden -> {
            }
            else -> lazyColumn.item(content = {
                CategorySectionHeader(onSelectIndex, selectedIndex, pageSize, quantityLimit, groupedItems, cartHeaderState)
            })
        }
    }
}
