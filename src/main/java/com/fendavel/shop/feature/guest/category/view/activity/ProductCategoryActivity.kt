/*
 * Shows a product category screen in Compose, driven by ProductCategoryViewModel. onCreate stores
 * the category id from the launching intent in the view model. It then draws the screen, a bottom
 * sheet and an error state from two observed LiveData values, and fetches the first category level
 * for that id. The sheet and favorite-error callbacks each write a new state both to the LiveData
 * and to a matching plain field, so the two copies stay equal. Other callbacks lead to login,
 * product detail or search through PortalNavigator.
 */
package com.fendavel.shop.feature.guest.category.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import category.ui.CategoryContent
import category.ui.ErrorState
import category.ui.CategoryClickHandler
import category.ui.FilterHandler
import category.ui.SortHandler
import kotlinx.coroutines.launch
import login.LoginProvider
import account.navigation.Provider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import app.category.grid.CategoryScreen
import theme.AppTheme
import util.orZero
import category.FavoriteState
import category.ProductCategoryViewModel
import category.fetchCategoryBanner

class ProductCategoryActivity : ComponentActivity() {
    val viewModel by viewModel<ProductCategoryViewModel>()
    private val navigator: PortalNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent and a missing extra both give 0, so the later fetches then use category id
        // 0.
        viewModel.indexLiveData.value = intent?.getIntExtra("category_id", DEFAULT_VALUE) ?: DEFAULT_VALUE

        setContent {
            // observeAsState makes the composition read these values again whenever the LiveData
            // changes.
            val favoriteState = viewModel.favoriteLiveData.observeAsState()
            val bottomSheetState = viewModel.bottomSheetLiveData.observeAsState()

            AppTheme {
                // onRefresh goes back rather than reloading, while onBannerDismiss reloads the
                // first category level for the current index.
                CategoryScreen(
                    onIndexChanged = ::fetchCategoryBanner,
                    onCategoryClick = { category ->
                        val state = viewModel.bottomSheetState.copy(category = category, shouldShow = true)
                        viewModel.bottomSheetLiveData.setValue(state)
                        viewModel.bottomSheetState = state
                    },
                    viewModel = viewModel,
                    onRetry = ::goToLogin,
                    onPageChange = ::goToProductDetail,
                    onSearchClick = { goToSearchPage() },
                    onRefresh = { onBackPressed() },
                    onBannerClick = {  },
                    onBannerDismiss = {
                        viewModel.fetchCategoryL1(viewModel.indexLiveData.value.orZero())
                    },
                    onCategoryRetry = { goToLogin() })

                // With no category in the observed sheet state, the sheet takes the store of id 0.
                CategoryContent(
                    state = bottomSheetState.value,
                    onDismiss = {
                        val state = viewModel.bottomSheetState.copy(category = null, shouldShow = false)
                        viewModel.bottomSheetLiveData.setValue(state)
                        viewModel.bottomSheetState = state
                    },
                    storeProvider = {
                        viewModel.storeFor(bottomSheetState.value?.category?.categoryId.orZero())
                    }
                )

                // Retry replaces the state with one whose first argument is false and carries
                // putFavoriteState over unchanged.
                ErrorState(
                    state = favoriteState.value,
                    onRetry = {
                        val state = FavoriteState(false, viewModel.favoriteState.putFavoriteState)
                        viewModel.favoriteLiveData.setValue(state)
                        viewModel.favoriteState = state
                    }
                )
            }
        }

        // Runs after setContent with the id set above; orZero turns a null value into 0.
        viewModel.fetchCategoryL1(viewModel.indexLiveData.value.orZero())
    }

    /**
     * Has the single-Int shape that onIndexChanged expects. The inner two-argument call resolves
     * to the top-level fetchCategoryBanner, not to this method.
     */
    private fun fetchCategoryBanner(category: Int) {
        // The fetch is tied to the view model's scope on the main dispatcher (the banner LiveData is
        // set there; the request suspends off it) and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
            fetchCategoryBanner(viewModel, category)
        }
    }

    private fun goToLogin(){
        // Both onRetry and onCategoryRetry lead here.
        navigator.navigate(LoginProvider::class, CategoryClickHandler(this))
    }

    /**
     * The id passed by onPageChange travels to the destination inside the FilterHandler.
     */
    private fun goToProductDetail(productId : Int){
        navigator.navigate(Provider::class, FilterHandler(this, productId))
    }

    private fun goToSearchPage(){
        navigator.navigate(Provider::class, SortHandler(this))
    }

    companion object {
        /**
         * Fallback category id used when the intent does not carry one.
         */
        private const val DEFAULT_VALUE = 0
    }
}
