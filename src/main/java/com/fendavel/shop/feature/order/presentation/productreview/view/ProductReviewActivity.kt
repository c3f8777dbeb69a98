/*
 * Reads an order id from the launching intent and starts three view model loads before composing
 * the product review screen. The composition collects the rate and review-submit states. When
 * checkout is tapped, their current values are passed to addToCheckout. Close finishes the
 * activity, and the review action goes to submitReview.
 */
package com.fendavel.shop.feature.order.presentation.productreview.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import extensions.or0
import portal.PortalNavigator as Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reviewpresentation.ProductReviewViewModel
import reviewui.ProductReviewScreen

class ProductReviewActivity : ComponentActivity() {

    private val service: Navigator by inject()

    /**
     * Lazy, so the intent is read on first use in onCreate. A missing extra yields DEFAULT_CODE,
     * which is 0.
     */
    val orderId by lazy {
        intent?.getIntExtra("order_id", DEFAULT_CODE).or0()
    }

    private val viewModel: ProductReviewViewModel by viewModel()

    private val getReviewViewModel: ProductReviewViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The two order loads get the same id. loadProductInfo takes no id.
        getReviewViewModel.loadReviewState(orderId)

        getReviewViewModel.loadReviewDetails(orderId)

        getReviewViewModel.loadProductInfo()

        setContent {
            val isSelected = getReviewViewModel.rateState.collectAsStateWithLifecycle()
            val resultAdd2Cart = getReviewViewModel.reviewSubmitState.collectAsStateWithLifecycle()
            ProductReviewScreen(
                onClose = { finish() },
                onAddToCheckout = {
                    getReviewViewModel.addToCheckout(isSelected.value, resultAdd2Cart.value)
                },
                onAddReview = { getReviewViewModel.submitReview() }
            )
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
