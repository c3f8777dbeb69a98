/*
 * Lays out the dynamic landing page as one vertically scrolling lazy list and hands all item
 * building to DynamicLandingPageContent. The class only holds the screen's state holders and
 * callbacks, and invoke forwards them, some under other parameter names. As a result, the content
 * builder and the item composables it creates read and write the same MutableState objects that
 * the caller owns. Scroll position lives in the supplied LazyListState, so it is kept for as long
 * as the caller keeps that state.
 */
package app.cart.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics3.ProductCardAnalytics
import app.cart.model2.CartUiModel
import app.dlp.ui.DynamicChannelDataModel2
import app.home.state.HomeAction
import app.home.state.UiEffect
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel

/**
 * Every constructor value is passed through unchanged and none is read or transformed here. A
 * change in how a given callback behaves therefore has to be made where the content builder or its
 * items use it.
 */
class DynamicLandingPageBody(
    private val paddingValues: PaddingValues,
    private val lazyListState: LazyListState,
    private val sectionState: UiEffect,
    private val textState: MutableState<String>,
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
    private val onSelectPick: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
    private val idsState: MutableState<MutableList<Int>>,
    private val onTitleSelect: (Int, String, ProductUiModel) -> Unit,
    private val quantityMapState: MutableState<MutableMap<Int, Int>>,
    private val isLoadingFlag: Boolean,
    private val loadingState: MutableState<Boolean>,
    private val cartLoading: State<Boolean>,
    private val pageSize: Int,
    private val pageIdsState: MutableState<MutableList<Int>>
) {
    /**
     * Several arguments are renamed on the way in: onSelectPick is forwarded as
     * onQuantityChangeWithTitle, onTitleSelect as onSelectPick, and textState as titleState. When
     * editing, match them by function type rather than by name.
     */
    @Composable
    operator fun invoke() {
        // Modifier order matters here. The caller's paddingValues are applied first, then a
        // further 16 dp on each side, then fillMaxSize. Items therefore sit 16 dp inside the
        // supplied insets and are separated by 16 dp gaps.
        LazyColumn(
            modifier = Modifier.padding(paddingValues).padding(horizontal = 16.dp, vertical = 16.dp).fillMaxSize(),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = DynamicLandingPageContent(
                sectionState = sectionState,
                titleState = textState,
                productsState = productsState,
                onAction = onAction,
                onQuantityChange = onQuantityChange,
                onBannerClick = onBannerClick,
                onBack = onBack,
                isTablet = isTablet,
                cartState = cartState,
                analytics = analytics,
                onCartChange = onCartChange,
                selectedIdsState = selectedIdsState,
                onQuantityChangeWithTitle = onSelectPick,
                idsState = idsState,
                onSelectPick = onTitleSelect,
                quantityMapState = quantityMapState,
                isLoadingFlag = isLoadingFlag,
                loadingState = loadingState,
                cartLoading = cartLoading,
                pageSize = pageSize,
                pageIdsState = pageIdsState,
            )
        )
    }
}
