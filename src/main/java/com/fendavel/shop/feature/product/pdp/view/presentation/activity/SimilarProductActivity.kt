/*
 * Hosts the similar-products screen. It lazily obtains two Koin-built view models and a navigator,
 * then loads the list for the category id from the intent and draws it with Compose. It refreshes
 * the bottom bar on each resume. Companion functions take the activity explicitly and turn cart
 * changes into add, update or delete requests, and favorite taps into toggled favorite requests.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import app.product.screenshot.SimilarProductStateObserver
import app.product.ui.ProductUiModel
import app.util2.ActivityUtils
import app.pdp.viewmodel.ProductAnalyticsViewModel
import app.pdp.viewmodel.SimilarProductViewModel

class SimilarProductActivity : ComponentActivity() {
    /**
     * Both view models live in this activity's store and are created by Koin on first access.
     */
    val viewModel: SimilarProductViewModel by ViewModelLazy(
        SimilarProductViewModel::class,
        SimilarViewModelStoreProvider(this),
        SimilarViewModelFactory(this, this)
    )

    val favoriteViewModel: ProductAnalyticsViewModel by ViewModelLazy(
        ProductAnalyticsViewModel::class,
        FavoriteViewModelStoreProvider(this),
        FavoriteViewModelFactory(this, this)
    )

    /**
     * Resolved on first use and then kept; the synchronized mode makes concurrent first reads
     * share one instance.
     */
    val koinScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinScopeLazy(this))

    /**
     * Read from the launching intent once; a missing extra gives false.
     */
    val isSuper by lazy {
        intent.getBooleanExtra("is_super", false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SimilarProductComposeContent(this@SimilarProductActivity).invoke()
        }
        // After setContent, which makes the window's decor that the status bar's insets controller belongs to.
        ActivityUtils.setTransparentStatusBar(this)
        // Bundle.getInt returns 0 for a missing key, so id is null only when the intent has no
        // extras. Extras without category_id request the list for id 0.
        val bundle = intent.extras
        val id = bundle?.getInt("category_id")
        if (id != null) {
            viewModel.getSimilarProductList(id, isSuperProduct())
        }
        viewModel.bottomBarInfo.observe(
            this,
            FlowObserverWrapper(SimilarProductStateObserver(this) as (Any) -> Unit)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so coming back to the
        // screen refetches the bottom bar.
        viewModel.getBottomBarInfo(isSuperProduct())
    }

    companion object {
        private const val defaultIndex = 0

        fun selectProduct(
            activity: SimilarProductActivity,
            params: ChangeCartParam,
            weight: ProductWeightDataModel,
            data: ProductUiModel
        ) {
            // Only the id falls back to 0 here; the quantity is passed as is, possibly null.
            // Analytics reports a null quantity as 0.
            activity.viewModel.selectProduct(
                activity.isSuperProduct(),
                HandleCart.AddCart(
                    ChangeCartParam(
                        params.productId ?: defaultIndex,
                        params.productQuantity
                    ), weight, null
                ),
                data
            )
            activity.favoriteViewModel.sendAddToCart(data, params.productQuantity ?: 0, true, data.productId, null)
        }

        fun updateOrDeleteItem(
            activity: SimilarProductActivity,
            params: ChangeCartParam,
            weight: ProductWeightDataModel,
            data: ProductUiModel,
            addToCartClicked: Boolean
        ) {
            // Only an exact 0 deletes. A null quantity is not 0, so it goes to the update branch
            // as 0. For example, 3 updates to 3 and 0 deletes.
            if (params.productQuantity == 0) {
                activity.viewModel.selectProduct(
                    activity.isSuperProduct(),
                    HandleCart.DeleteCart(ChangeCartParam(params.productId ?: defaultIndex, 0)),
                    data
                )
            } else {
                activity.viewModel.selectProduct(
                    activity.isSuperProduct(),
                    HandleCart.UpdateCart(
                        ChangeCartParam(
                            params.productId ?: defaultIndex,
                            params.productQuantity ?: defaultIndex
                        ), weight, null
                    ), data
                )
            }
            // The cart request above is sent either way; analytics is sent only when
            // addToCartClicked is true.
            if (addToCartClicked) {
                activity.favoriteViewModel.sendAddToCart(data, params.productQuantity ?: 0, true, data.productId, null)
            }
        }

        fun setFavorite(
            activity: SimilarProductActivity,
            id: Int,
            isFave: Boolean
        ) {
            // The request carries the opposite of isFave: true sends false and false sends true.
            activity.viewModel.setFavorite(
                FavoriteRequest(
                    id,
                    isFave.not()
                )
            )
        }
    }

    fun isSuperProduct() = isSuper
}
