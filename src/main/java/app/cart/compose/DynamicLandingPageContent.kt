/*
 * Builds the items of the landing page's lazy list from the current UiEffect. A toast effect
 * yields one message item, dismiss and loading effects yield no items, and a navigate effect sets
 * the page title and turns each section of the destination into items chosen by the type of its
 * data. Tabbing sections also add the paged product grid, whose shape depends on the paging
 * snapshot and on whether the cart is loading. Because the class is a (LazyListScope) -> Unit, an
 * instance is passed directly as LazyColumn content and registers the items on the scope it
 * receives.
 */
package app.cart.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.analytics3.ProductCardAnalytics
import app.cart.model2.CartUiModel
import app.dlp.ui.ArticleUiModel
import app.dlp.ui.BannerUiModel
import app.dlp.ui.DynamicChannelDataModel2
import app.dlp.ui.MastHeadUiModel
import app.dlp.ui.ProductTabbingUiModel
import app.home.state.HomeAction
import app.home.state.UiEffect
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel

/**
 * Decisions here rest only on sectionState, the section data types, productsState and cartLoading;
 * the only state it writes is titleState. Every other value is handed on to the item composables.
 */
class DynamicLandingPageContent(
    private val sectionState: UiEffect,
    private val titleState: MutableState<String>,
    private val productsState: androidx.paging.compose.LazyPagingItems<ProductDataModel>,
    private val onAction: (HomeAction) -> Unit,
    private val onQuantityChange: (Int, Boolean, Boolean) -> Unit,
    private val onBannerClick: (DynamicChannelDataModel2?) -> Unit,
    private val onBack: () -> Unit,
    private val isTablet: Boolean,
    private val cartState: State<List<CartUiModel>>,
    private val analytics: ProductCardAnalytics,
    private val onCartChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
    private val selectedIdsState: MutableState<Int>,
    private val onQuantityChangeWithTitle: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
    private val idsState: MutableState<MutableList<Int>>,
    private val onSelectPick: (Int, String, ProductUiModel) -> Unit,
    private val quantityMapState: MutableState<MutableMap<Int, Int>>,
    private val isLoadingFlag: Boolean,
    private val loadingState: MutableState<Boolean>,
    private val cartLoading: State<Boolean>,
    private val pageSize: Int,
    private val pageIdsState: MutableState<MutableList<Int>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The effect is captured in a local so the smart casts below apply. Dismiss is matched as
        // a type and Loading as a single value.
        when (val state = sectionState) {
            is UiEffect.ShowToast -> scope.item {
                // LoadingOrErrorItem casts its effect to ShowToast, so it may only be created in
                // this branch.
                LoadingOrErrorItem(state)(this)
            }
            is UiEffect.Dismiss, UiEffect.Loading -> { }
            is UiEffect.Navigate -> {
                // The title is written every time the builder runs with a Navigate effect, so it
                // follows the latest destination. A null destination still updates the title but
                // adds no items.
                titleState.value = state.title

                // mapIndexed serves only to visit each section in order; items are registered on
                // the scope as a side effect, so list order equals section order. Sections whose
                // data matches none of the types below add nothing.
                state.destination?.componentUiModels?.let { sections ->
                    val visibleSections: List<Unit> = sections.mapIndexed { _, section ->
                        when (val content = section.data) {
                            is ArticleUiModel -> scope.item {
                                ItemBlock(section)(this)
                            }
                            is BannerUiModel -> scope.item {
                                BannerSectionContent(section, onAction)(this)
                            }
                            is MastHeadUiModel -> scope.item {
                                ProductItemContent(section, onAction)(this)
                            }
                            is DynamicChannelDataModel2 -> {
                                // A channel with no products is skipped entirely rather than shown
                                // as an empty item.
                                if (content.products.isNotEmpty()) {
                                    scope.item {
                                        ProductCartItem(
                                            section,
                                            onQuantityChange,
                                            onBannerClick,
                                            onBack,
                                            isTablet,
                                            cartState,
                                            analytics,
                                            onCartChange,
                                            selectedIdsState,
                                            onQuantityChangeWithTitle,
                                            idsState,
                                            onSelectPick
                                        )
                                    }
                                }
                            }
                            is ProductTabbingUiModel -> {
                                // The slider header needs at least one tab, but the product rows
                                // below are added even when there are no tabs.
                                if (content.tabs.isNotEmpty()) {
                                    scope.item {
                                        BannerSliderItem(
                                            section,
                                            selectedIdsState,
                                            quantityMapState,
                                            onAction,
                                            0,
                                            isLoadingFlag,
                                            0,
                                            loadingState
                                        )(this, currentComposer, 0)
                                    }
                                }

                                // There are three outcomes. Rows are added when the snapshot has
                                // entries and the cart is idle, a placeholder when the snapshot is
                                // empty and the cart is idle, and a loading item whenever
                                // cartLoading is true, whatever the snapshot holds.
                                if (productsState.itemSnapshotList.isNotEmpty() && !cartLoading.value) {
                                    // Products are shown three per row.
                                    val rows = productsState.itemSnapshotList.chunked(3)
                                    // Example: a snapshot of 7 entries gives rows of 3, 3 and 1,
                                    // so three items are registered. Rows may hold null
                                    // placeholders, which the row composable removes. Note that
                                    // isTablet is forwarded as isLoading and onBack as
                                    // onAddToCart.
                                    scope.itemsIndexed(rows, key = ProductRowKeyBuilder(section)) { rowIndex, _ ->
                                        ProductRowItemContent(
                                            productLists = rows,
                                            columnCount = pageSize,
                                            onRowClick = onQuantityChange,
                                            onAddToCart = onBack,
                                            isLoading = isTablet,
                                            cartState = cartState,
                                            analytics = analytics,
                                            onSelect = onCartChange,
                                            quantityState = selectedIdsState,
                                            handler = onQuantityChangeWithTitle,
                                            selectedIds = pageIdsState,
                                            handlerWeight = onSelectPick
                                        )(this, rowIndex)
                                    }
                                } else if (productsState.itemSnapshotList.isEmpty() && !cartLoading.value) {
                                    scope.item(content = CartComposables.placeholderItemContent)
                                } else {
                                    // Lazy list keys must be unique, so this fixed key holds only
                                    // while a single tabbing section reaches this branch.
                                    scope.item(key = "loading", content = CartComposables.dividerItemContent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
