/*
 * Screen that shows a category's or a flash sale's products in Compose. onCreate copies the intent
 * extras into the view model and preferences. It then sets the content, handing remembered state
 * to ProductCategoryContent; the handler classes in this package hold that state and call back
 * into handleEvent and reloadProducts. Products are loaded in onCreate and loaded again by every
 * onResume through reloadProducts. On API 34 and above, a screen capture callback is registered in
 * onStart and removed in onStop. Back leads home when the screen was opened from a deeplink, and
 * otherwise closes the screen.
 */
package com.fendavel.shop.feature.product.category.view.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cart.CartMode
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import theme.AppTheme
import app.util2.setLightStatusBar
import app.navigation.FeatureScreen
import app.navigation2.NavigationHost
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.category.selection.HomeNavigationAction
import app.category.selection.ProductListNavigationAction
import app.category.selection.ScreenCaptureListener
import util.orZero
import app.productcategory.async.CategoryAction
import app.productcategory.async.CartState
import app.productcategory.async.CategoriesLoadState
import app.productcategory.async.ProductCategoryViewModel
import portal.PortalNavigator
import app.portal.deeplink.DeeplinkNavigator

class ProductCategoryActivity : ComponentActivity() {
    /**
     * Public so the handler classes can reach view model state and calls through the activity.
     */
    val viewModel: ProductCategoryViewModel by viewModel()

    val navigator: PortalNavigator by inject()
    internal val productRouter: DeeplinkNavigator by inject()

    /**
     * Lazy, so the intent is read on first access and not while the activity is being constructed.
     */
    val isSuper by lazy {
        intent.getBooleanExtra("is_super", false)
    }
    /**
     * Evaluated when the activity is constructed, so the FeatureScreen hub must already be bound
     * on the navigator. The cast fails if the bound hub is another type.
     */
    internal val featureToggles =
        (navigator.requireHub(FeatureScreen::class) as FeatureScreen).featureState

    /**
     * Null below API 34, so the onStart and onStop blocks then do nothing.
     */
    private val screenCaptureCallback: ScreenCaptureListener? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ScreenCaptureListener(this) else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()

        // A missing extra gives 0, the same value as UNSET_ID.
        viewModel.categoryId.value = intent?.getIntExtra("category_id", 0) ?: 0
        // Defaults to -1. reloadProducts treats -1 as "load by category", and any other value as a
        // flash sale id.
        viewModel.flashSaleDetailId.value = intent?.getIntExtra("flash_sale_detail_id", -1)
        val isCatalogue = intent.getBooleanExtra("is_catalogue", false)
        // Stored both in the view model, where CartUpdateHandler reads it, and in preferences.
        viewModel.isCatalogueLiveData.value = isCatalogue
        viewModel.preferences.setCatalogue(isCatalogue)
        // Any stored type other than the three listed strings, or none at all, maps to
        // CartMode.NONE.
        viewModel.categoryTypeLiveData.value =
            when (viewModel.preferences.getHomeScreenType()) {
                "GLOBAL" -> CartMode.GLOBAL
                "SUPER" -> CartMode.SUPER
                "INSTANT" -> CartMode.INSTANT
                else -> CartMode.NONE
            }
        setContent {
            val isStockModalVisible = remember { mutableStateOf(false) }
            // Ids of the products the user has selected on this screen
            val selectedIds = remember { mutableStateOf<MutableSet<Int?>>(LinkedHashSet()) }
            // Uses an empty CartState until cartItemsLiveData emits.
            val cartState = viewModel.cartItemsLiveData.observeAsState(CartState())

            AppTheme {
                ProductCategoryContent(
                    activity = this@ProductCategoryActivity,
                    selectedIds = selectedIds,
                    loadingState = isStockModalVisible,
                    headerState = cartState,
                    cartState = viewModel.modifierSheetState.collectAsState(),
                    eventState = viewModel.modifierItemSheetState.collectAsState()
                )
            }
        }
        // onResume follows onCreate and also calls reloadProducts, so on first launch both loads
        // run.
        viewModel.reloadCategoryProducts()

        // The extra is read when back is pressed, not when the callback is added.
        onBackPressedDispatcher.addCallback(this) {
            val isFromDeeplink =
                intent.getBooleanExtra("is_from_deeplink", false)
            // A screen opened from a deeplink goes to home through NavigationHost instead of
            // finishing, so back does not just close it.
            if (isFromDeeplink) {

                navigator.navigate(
                    hubClass = NavigationHost::class,
                    callback = HomeNavigationAction(this@ProductCategoryActivity)
                )
            } else {
                finish()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        reloadProducts(false)
    }

    fun handleEvent(event: CategoryAction) {
        when (event) {
            is CategoryAction.OpenProductDetail -> {
                navigator.navigate(
                    hubClass = FeatureScreen::class,
                    callback = ProductListNavigationAction(this, event)
                )
            }

            is CategoryAction.SetItemToFavorite -> {
                // The request asks for the opposite of the current state; for example, isFavorite
                // true sends false.
                val request = FavoriteRequest(event.productId, !event.isFavorite)
                viewModel.updateFavorite(request)
            }

            is CategoryAction.ShowCategoryContent -> {
                // Takes the category index from the action; CategoryEventHandler has already
                // cleared the selected ids by now.
                viewModel.setSelectedCategoryId(event.categoryIndex)
            }

            else -> Unit
        }
    }

    /**
     * Registered here and removed in onStop, so the callback is active only while the screen is
     * started.
     */
    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { callback ->
                registerScreenCaptureCallback(mainExecutor, callback)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { callback ->
                unregisterScreenCaptureCallback(callback)
            }
        }
    }

    /**
     * Resets the modifier state and the view model state first, then loads again. With
     * isRefreshing true the page is set to loading before the request; with false, as from
     * onResume, pageState is not set here.
     */
    fun reloadProducts(isRefreshing: Boolean) {
        viewModel.resetModifierState()
        viewModel.resetState()
        // -1 is the default from onCreate and means no flash sale. Both branches under it load by
        // category id, with null read as 0.
        if (viewModel.flashSaleDetailId.value == -1) {
            if (isSuper) {
                val categoryId = viewModel.categoryId.value.orZero()
                if (isRefreshing) viewModel.pageState.value = CategoriesLoadState.CategoriesLoading
                viewModel.loadCategoryProducts(categoryId)
            } else {
                val categoryId = viewModel.categoryId.value.orZero()
                if (isRefreshing) viewModel.pageState.value = CategoriesLoadState.CategoriesLoading
                viewModel.loadCategoryProducts(categoryId)
            }
        } else {
            // Any other id is sent to runIfLoggedIn along with the super flag; null becomes 0.
            val flashSaleDetailId = viewModel.flashSaleDetailId.value.orZero()
            val isSuperFlow = isSuper

            if (isRefreshing) viewModel.pageState.value = CategoriesLoadState.CategoriesLoading
            viewModel.runIfLoggedIn(
                isSuper = isSuperFlow,
                flashSaleDetailId = flashSaleDetailId
            )
        }
    }

    companion object {
        @JvmField
        val UNSET_ID = 0
    }
}
