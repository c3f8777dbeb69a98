/*
 * Shows a Compose recommendation screen whose list comes from either a category or a dynamic
 * channel, chosen by the "screen_type" extra. The activity reads its launch extras lazily, hands
 * them to RecommendationViewModel in onResume, and then asks the view model to load. The
 * composition collects the view model's flows and LiveData into state. A toast message is held in
 * composition state: LaunchedEffect fills it from the recommendation state, and the next
 * composition shows it once. One-off events go to a RecommendationObserver.
 */
package com.fendavel.shop.feature.home.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import di.Dependencies
import model.ProductUiState
import observer.RecommendationObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.ProductRepository
import theme.AppTheme
import toast.AppToast
import util.ActivitySetup
import viewmodel.ChannelViewModel
import viewmodel.ProductViewModel
import viewmodel.RecommendationViewModel

class RecommendationPageActivity : ComponentActivity() {

    val recommendationViewModel: RecommendationViewModel by viewModel()
    private val productViewModel: ProductViewModel by viewModel()
    private val channelViewModel: ChannelViewModel by viewModel()
    private val dependencies: Dependencies by inject()

    private val productData by lazy {
        (dependencies.get(ProductRepository::class) as ProductRepository).data()
    }

    private val title by lazy { intent.extras?.getString("title") }
    /**
     * Bundle.getInt returns 0 for a missing key. So this is null only when the intent has no
     * extras at all, and an absent "channel_id" reaches the view model as 0. The same holds for
     * categoryId.
     */
    private val channelId by lazy { intent.extras?.getInt("channel_id") }
    private val categoryId by lazy { intent.extras?.getInt("category_id") }
    private val screenType by lazy { intent.extras?.getString("screen_type") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySetup.prepare(this)
        setContent {
            val recommendationState by recommendationViewModel.recommendationState.collectAsState()
            val productUiState by recommendationViewModel.productUiState.collectAsState(ProductUiState())
            var toastMessage by remember { mutableStateOf("") }
            val recommendedProducts by recommendationViewModel.recommendedProducts.observeAsState()
            val cartSummary by recommendationViewModel.cartSummary.observeAsState()

            // The key is recommendationState, so the handler runs again after every state change.
            // It reports a message only through updateToast, and that write makes the block below
            // show it.
            LaunchedEffect(recommendationState) {
                handleRecommendationUiState(
                    recommendationState,
                    updateToast = { toastMessage = it }
                )
            }

            // Show a pending toast once, then clear it
            if (toastMessage.isNotBlank()) {
                AppToast.Show(toastMessage, 0, PaddingValues(bottom = 32.dp))
                toastMessage = ""
            }

            AppTheme(
                content = {
                    recommendationContent(
                        title,
                        channelViewModel,
                        productUiState,
                        recommendedProducts,
                        cartSummary
                    )
                }
            )
        }

        // This observer is bound to the activity's lifecycle. Events are delivered only while the
        // activity is at least started, and the observer is removed on destroy.
        recommendationViewModel.recommendationEvent.observe(this, RecommendationObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to this screen, so the view model is refreshed and
        // reloaded each time and not only on first launch.
        recommendationViewModel.refresh()
        // A null or unrecognised screen type only refreshes; no load is started.
        when(screenType) {
            "SIMILAR_PRODUCT" -> {
                categoryId?.let {
                    recommendationViewModel.categoryId = it
                    recommendationViewModel.loadRecommendations()
                }
            }
            "DYNAMIC_CHANNEL" -> {
                channelId?.let {
                    recommendationViewModel.channelId = it
                    recommendationViewModel.loadRecommendations()
                }
            }
        }
    }
}
