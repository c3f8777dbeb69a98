/*
 * Holds every argument of one CategoryScreenHeader call, plus Compose's change and default bit
 * masks, and replays that call when invoked with a Composer. The fields are set once at
 * construction and never reassigned, so every replay sees the same values and only the composer
 * passed in differs. The Int passed next to the composer is ignored.
 */
package app.cart.ui4

import androidx.compose.runtime.Composer
import app.product.ui.ImmutableData
import app.product.ui.ProductUiModel
import app.productcategory.async.ProductGridState
import app.productcategory.async.ProductsLoadState
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel

// Restart lambda: calls the screen again with the captured arguments and updated change flags.
internal class CategoryScreenContent(
    private val categories: ImmutableData<CategoryDataModel>, private val leftPaneState: ProductGridState,
    private val rightPaneState: ProductGridState, private val categoryState: ProductsLoadState,
    private val onSelectionChanged: (Boolean) -> Unit, private val onExpandChanged: (Boolean) -> Unit, private val selectedIndex: Int?,
    private val cartItems: kotlinx.collections.immutable.ImmutableList<CartDataModel>, private val cartSummary: kotlinx.collections.immutable.ImmutableList<CartDataModel>,
    private val onCartChange: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, Int?) -> Unit, private val onQuantityChange: (Int, String, Boolean, Boolean) -> Unit,
    private val onAddToCart: (Int, Boolean, Boolean) -> Unit, private val showFilters: Boolean,
    private val onFilterClick: () -> Unit, private val onCategoryClick: (ProductUiModel, CategoryDataModel) -> Unit,
    private val onCategoryLongClick: (ProductUiModel, CategoryDataModel) -> Unit, private val isLoading: Boolean,
    private val hasMore: Boolean, private val isRefreshing: Boolean, private val onIndexVisible: (Int) -> Unit,
    private val onScrollIndex: (Int) -> Unit,
    private val onRetry: () -> Unit,
    private val changed: Int, private val changed1: Int, private val changed2: Int, private val defaultMask: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Fields are forwarded under the header's own parameter names, which differ from the field
     * names: onQuantityChange becomes onProceedToCheckout, onIndexVisible becomes
     * onFetchMoreItems, onScrollIndex becomes onRetryCategories and onCategoryLongClick becomes
     * onClickAddToCart. Trace callbacks by position here, not by name.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // The first change mask is sent with its lowest bit forced on by changed or 1, while
        // changed1 and changed2 go to c20.h.R without that bit. defaultMask is passed through as
        // stored.
        CategoryScreenHeader(
            categories = categories, rightPanelState = rightPaneState, leftPanelState = leftPaneState, productsLoadState = categoryState,
            onCategorySelected = onSelectionChanged,
            onCategoryExpanded = onExpandChanged,
            selectedCategoryId = selectedIndex,
            cartItems = cartItems,
            summary = cartSummary, 
            onUpdateItem = onCartChange, 
            onProceedToCheckout = onQuantityChange,
            onAddToCart = onAddToCart, 
            showFilter = showFilters, 
            onFilterClick = onFilterClick, 
            onClickProduct = onCategoryClick, 
            onClickAddToCart = onCategoryLongClick, 
            isLoadingMore = isLoading, 
            hasMoreItems = hasMore, 
            isRefreshing = isRefreshing,
            onFetchMoreItems = onIndexVisible, 
            onRetryCategories = onScrollIndex, 
            onRetryProducts = onRetry,
            composer = p1,
            changed = c20.h.R(changed or 1),
            changed1 = c20.h.R(changed1),
            changed2 = c20.h.R(changed2),
            defaultMask = defaultMask
        )
    }
}
