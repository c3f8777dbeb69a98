/*
 * Builds the product category screen as a composable that turns the activity, its view model and
 * the given states into callbacks for ProductCategoryScreen. It then layers two bottom sheets from
 * the activity's featureToggles, plus CategoryScreen, a status message and an edit-cart toast. The
 * shared selectedIds set records which product ids already had an impression tracked, and each
 * product's analytics position is its index in that set. Category changes clear the set so that
 * tracking starts over. Closing either sheet sets loadingState to true before resetting that
 * sheet's view model state.
 */
package com.fendavel.shop.feature.product.category.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.routing.ScreenUtils
import app.discount3.toCartItemModel
import app.category.selection.CategoryScreen
import app.category.selection.FilterDispatchAction
import app.category.selection.SortDispatchAction
import app.category.selection.EditCartToast
import categoryscreen.OpenBannerCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.productcategory.async.CategoryAction
import app.productcategory.async.fetchCategoryBanner
import app.category.selection.CheckoutNavigationAction
import app.category.selection.ShowStatusMessage
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import app.navigation.FeatureScreen as BannerLandingFeature
import kotlin.jvm.internal.Ref
import mapper.ResultUtils
import app.util.ArrayUtils
import app.product.mapper.toProductUiModel
import kitchen.modifier.VelviVelAction
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.VelviVelEvent
import kitchen.modifier.ModifierItemBottomSheetState
import app.productcategory.async.CartState
import app.cart.ui4.ProductCategoryScreen
import app.product.ui.ProductUiModel
import serviceapi.CartItemContext as SearchFeature
import app.display.DeferredAwaiter
import util.ValueUtils

@Composable
fun ProductCategoryContent(
    activity: ProductCategoryActivity,
    selectedIds: MutableState<MutableSet<Int?>>,
    loadingState: MutableState<Boolean>,
    headerState: State<CartState>,
    cartState: State<VelviVelBottomSheetState>,
    eventState: State<ModifierItemBottomSheetState>
) {
    val viewModel = activity.viewModel
    // Both cart lists are copied from the current CartState on every recomposition, so they follow
    // headerState.
    val instantCartItems = DeferredAwaiter.toImmutableList(headerState.value.let { it.instantCart })
    val superCartItems = DeferredAwaiter.toImmutableList(headerState.value.let { it.superCart })
    // The tracked ids are cleared so impressions in the newly selected category are tracked again.
    // The banner fetch runs in viewModelScope, so it is not cancelled when this composition
    // leaves.
    val clearSelectedIdsAction: (Int) -> Unit = { categoryId ->
        selectedIds.value.clear()
        activity.viewModel.viewModelScope.launch { activity.viewModel.fetchCategoryBanner(categoryId) }
    }
    // Because it is remembered and keyed on selectedIds, the same lambda is reused across
    // recompositions. Unlike the selection action, it only clears the set and fetches no banner.
    val clearSelectedIdsOnChangeAction: (Int) -> Unit = remember(selectedIds) {
        { _: Int -> selectedIds.value.clear() }
    }
    // These handlers are built again on every recomposition. Only dismissHandler and, further
    // down, setLoadingFlag are remembered.
    val categoryClickHandler = CategoryClickHandler(activity)
    val cartUpdateHandler = CartUpdateHandler(activity, selectedIds)
    val categoryEventHandler = CategoryEventHandler(activity, selectedIds)
    val refreshHandler = RefreshHandler(activity, selectedIds)
    val dismissHandler = remember(loadingState) { DismissHandler(loadingState) }
    val forgotPinClickFunction = LoginNavigationHandler(activity)
    val reloadHandler = ReloadHandler(activity)
    val onBackPressedDispatcher = activity.onBackPressedDispatcher
    val loadingFlag = loadingState.value
    val isSuperMode = activity.isSuper

    // The product detail action is passed to runIfLoggedIn together with the checkAddress flag and
    // the dispatcher that will carry it out.
    val goToProductDetail: (Int, String, Boolean, Boolean) -> Unit = { productId, productSlug, checkAddress, isSuperProduct ->
        val action = CategoryAction.OpenProductDetail(productId, productSlug, isSuperProduct)
        activity.viewModel.runIfLoggedIn(checkAddress, action, FilterDispatchAction(activity, action))
    }
    val putProductFavorite: (Int, Boolean, Boolean) -> Unit = { productId, isFavorite, checkAddress ->
        val action = CategoryAction.SetItemToFavorite(productId, isFavorite)
        activity.viewModel.runIfLoggedIn(checkAddress, action, SortDispatchAction(activity, action))
    }
    // The mutable holder is handed to CheckoutNavigationAction, which reads it later. The source
    // stays "CATEGORY" unless isCatalogueLiveData is exactly true, so null and false both give
    // "CATEGORY".
    val goToSearchPage: () -> Unit = {
        // The search source is read by the callback once the search feature is loaded
        val source = Ref.ObjectRef<String>()
        source.element = "CATEGORY"
        if (activity.viewModel.isCatalogueLiveData.value == true) {
            source.element = "CATALOGUE"
        }
        activity.navigator.navigate(SearchFeature::class, CheckoutNavigationAction(activity, source))
    }
    // A banner with a non-blank link is opened through productRouter, and any other banner opens
    // the banner landing feature. In both cases the click is tracked as a one-item list, with a
    // null catalogue flag treated as false.
    val onBannerClicked: (CategoryBannerResponse.Content) -> Unit = { content ->
        val deeplink = content.bannerUrlLink
        if (!deeplink.isNullOrBlank()) {
            val router = activity.productRouter
            val target = content.bannerUrlLink
            router.openUri(activity, target ?: "")
        } else {
            activity.navigator.navigate(BannerLandingFeature::class, OpenBannerCallback(activity, content))
        }
        val bannerViewModel = activity.viewModel
        val banners = listOf(content)
        val analytics = bannerViewModel.productAnalyticRepository
        val isCatalogue = bannerViewModel.isCatalogueLiveData.value
        analytics.trackListView(banners, isCatalogue ?: false)
    }
    // An impression sends the same one-item list and the same catalogue fallback as a click, but
    // to a different tracking call.
    val onBannerImpressed: (CategoryBannerResponse.Content) -> Unit = { content ->
        val bannerViewModel = activity.viewModel
        val banners = listOf(content)
        val analytics = bannerViewModel.productAnalyticRepository
        val isCatalogue = bannerViewModel.isCatalogueLiveData.value
        analytics.trackSearchResults(banners, isCatalogue ?: false)
    }
    // This opens a fixed page in the base web view activity with its own toolbar title.
    val checkLocationCoverage: () -> Unit = {
        activity.startActivity(
            BaseWebViewActivity.createIntent(activity, "https://coverage.example/area", webViewToolbarTitle = "Coverage Area")
        )
    }

    // Each product impression is tracked only once
    val productAppendAction: (ProductUiModel, CategoryDataModel) -> Unit = { product, model ->
        if (!selectedIds.value.contains(product.productId)) {
            // The id is added before its position is looked up, so the position counts the product
            // itself. If the set keeps insertion order, the third new product gets position 2.
            selectedIds.value.add(product.productId)
            val selected = selectedIds.value
            val productId = product.productId
            val position = selected.toList().indexOf(productId)
            val productData = ResultUtils.toProductDataModel(product)
            val isCatalogue = viewModel.isCatalogueLiveData.value
            if (isCatalogue == true) {
                val superCategoryId = viewModel.selectedSuperCategoryIdLiveData.value
                // Only a super category id of exactly -1 takes the else branch. A null id goes to
                // the campaign branch, where orZero turns it into 0.
                if (superCategoryId == null || superCategoryId != -1) {
                    // Null start or end times are replaced by orEmpty before the campaign status
                    // is worked out, and only its label is sent.
                    val campaignStatus = ScreenUtils.campaignStatus(ValueUtils.orEmpty(model.startTime), ValueUtils.orEmpty(model.endTime)).label
                    viewModel.productAnalyticRepository.trackRemoveFromCart(position, ValueUtils.orZero(viewModel.selectedSuperCategoryIdLiveData.value), productData, campaignStatus)
                } else {
                    viewModel.productAnalyticRepository.trackProductDetailView(position, model, productData)
                }
            } else {
                viewModel.productAnalyticRepository.trackCategoryProductClick(position, model, productData)
            }
        }
    }
    // Unlike impressions, selection is tracked every time and never adds to the set. A product
    // whose impression was never recorded gets position -1 from indexOf.
    val productSetUpdateAction: (ProductUiModel, CategoryDataModel) -> Unit = { product, model ->
        val selected = selectedIds.value
        val productId = product.productId
        val position = selected.toList().indexOf(productId)
        val productData = ResultUtils.toProductDataModel(product)
        val isCatalogue = viewModel.isCatalogueLiveData.value
        if (isCatalogue == true) {
            val superCategoryId = viewModel.selectedSuperCategoryIdLiveData.value
            // This uses the same branching as the impression path: exactly -1 leads to the
            // product-select call, and anything else, null included, leads to the campaign branch.
            if (superCategoryId == null || superCategoryId != -1) {
                val campaignStatus = ScreenUtils.campaignStatus(ValueUtils.orEmpty(model.startTime), ValueUtils.orEmpty(model.endTime)).label
                viewModel.productAnalyticRepository.trackAddToCart(position, ValueUtils.orZero(viewModel.selectedSuperCategoryIdLiveData.value), productData, campaignStatus)
            } else {
                viewModel.productAnalyticRepository.trackProductSelect(position, model, productData)
            }
        } else {
            viewModel.productAnalyticRepository.trackProductView(position, model, productData)
        }
    }

    ProductCategoryScreen(
        onCategorySelected = clearSelectedIdsAction,
        onCategoryChanged = clearSelectedIdsOnChangeAction,
        onCategoryClick = categoryClickHandler,
        viewModel = viewModel,
        instantCartItems = instantCartItems,
        superCartItems = superCartItems,
        onCartUpdate = cartUpdateHandler,
        onProductClick = goToProductDetail,
        onFavoriteClick = putProductFavorite,
        onSearchClick = goToSearchPage,
        onBackClick = onBackPressedDispatcher::onBackPressed,
        onBannerClick = onBannerClicked,
        onBannerImpression = onBannerImpressed,
        onCategoryEvent = categoryEventHandler,
        onRefresh = refreshHandler,
        isLoading = loadingFlag,
        isSuperMode = isSuperMode,
        onDismiss = dismissHandler,
        onCheckCoverageClick = checkLocationCoverage,
        onForgotPinClick = forgotPinClickFunction,
        onReload = reloadHandler,
        onProductImpression = productAppendAction,
        onProductSelected = productSetUpdateAction
    )

    // featureToggles supplies the composables that draw the two bottom sheets below.
    val screenContent = activity.featureToggles
    // For the modifier sheet, a close click and a visibility change to hidden are handled the same
    // way: the loading flag is set and the modifier state is reset. Events reporting the sheet as
    // visible are ignored.
    val cartEventHandler: (VelviVelEvent) -> Unit = { event ->
        if (event == VelviVelEvent.OnCloseClick) {
            loadingState.value = true
            viewModel.resetModifierState()
        } else if (event is VelviVelEvent.OnSubmitClick) {
            // The submitted quantity and variant ids are tagged with the "modifier" page. The cart
            // is then updated in "ADD" mode, and the sheet state is reset afterwards.
            val param = ChangeCartParam(
                productId = event.productData.productId,
                productQuantity = event.quantity,
                bottomSheetCurrentPage = "modifier",
                modifierVariantIds = event.modifierVariantIds
            )
            val model = ProductWeightDataModel(event.productData.productId, event.quantity, event.productData.productVolume, event.productData.productWeight)
            // The product data is converted through a cart item model and a product data model to
            // reach the UI model that updateCart takes.
            viewModel.updateCart("ADD", param, model, ArrayUtils.toProductDataModel(event.productData.toCartItemModel()).toProductUiModel())
            viewModel.resetModifierState()
        } else if (event is VelviVelEvent.OnVisibilityChanges && !event.visible) {
            loadingState.value = true
            viewModel.resetModifierState()
        }
    }

    // Adding a new variant resets the item sheet and marks "modifier" as the active cart action,
    // then opens the modifier sheet for that product.
    val cartItemEventHandler: (VelviVelAction) -> Unit = { action ->
        if (action is VelviVelAction.AddNewVariant) {
            viewModel.resetModifierItemState()
            viewModel.activeCartAction.value = "modifier"
            viewModel.openModifier(action.productId, false)
        } else if (action is VelviVelAction.UpdateQuantity) {
            // The cart id is passed so the change applies to an existing line in "EDIT" mode.
            // Unlike submit, the item sheet state is not reset afterwards.
            val param = ChangeCartParam(
                productId = action.productData.productId,
                productQuantity = action.quantity,
                bottomSheetCurrentPage = "modifierItem",
                modifierVariantIds = action.modifierVariantIds,
                id = action.cartId
            )
            val model = ProductWeightDataModel(action.productData.productId, action.quantity, action.productData.productVolume, action.productData.productWeight)
            viewModel.updateCart("EDIT", param, model, ArrayUtils.toProductDataModel(action.productData.toCartItemModel()).toProductUiModel())
        } else if (action == VelviVelAction.OnDismissClick) {
            // Dismissing and hiding the item sheet set the loading flag and reset only the item
            // sheet state.
            loadingState.value = true
            viewModel.resetModifierItemState()
        } else if (action is VelviVelAction.OnVisibilityChanges && !action.visible) {
            loadingState.value = true
            viewModel.resetModifierItemState()
        }
    }
    // Remembered per loadingState so the toast below keeps receiving the same lambda.
    val setLoadingFlag: () -> Unit = remember(loadingState) { { loadingState.value = true } }

    // The modifier sheet is shown only while the current sheet state's isSuper is true. The item
    // sheet below gets no such flag.
    screenContent.showContent(
        modifier = Modifier,
        show = cartState.value.isSuper,
        state = cartState.value,
        bottomSheetEvent = cartEventHandler
    )
    screenContent.showDetail(
        modifier = Modifier,
        state = eventState.value,
        bottomSheetEvent = cartItemEventHandler
    )
    // Category selection is enabled only when the activity is in super mode.
    CategoryScreen(viewModel = viewModel, selectionEnabled = activity.isSuper)
    ShowStatusMessage(viewModel)
    // The toast is given setLoadingFlag so it can set loadingState to true.
    EditCartToast(viewModel = viewModel, setLoadingFlag)
}
