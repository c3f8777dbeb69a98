/*
 * Hosts the wishlist screen. On creation it sends one openScreen event to both trackers, sets a
 * light status bar, and composes the screen from view model flows plus locally remembered UI
 * state. Every resume marks the list as loading and relaunches the wishlist and bottom bar fetches
 * in the view model's scope, so the list is refreshed each time the user comes back from another
 * screen. The action classes reach the view model and navigator through the public properties.
 */
package com.fendavel.shop.feature.product.wishlist.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import analytics.CommonPropertyModel
import util.orZero
import kotlinx.coroutines.launch
import app.customer.address.VoucherGimmickUiModel
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import portal.PortalNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import app.analytics.events.OpenScreenPrimaryEvent
import app.analytics.events.OpenScreenSecondaryEvent
import app.util2.ActivityUtils

class WishlistActivity : ComponentActivity() {

    /**
     * Resolved lazily through the Koin delegate, so the first access in onCreate creates or
     * retrieves it.
     */
    val viewModel: ProductListState2 by viewModel()
    val portalNavigator: PortalNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tracker = viewModel.wishlistTracker
        val isLoggedIn = viewModel.userSession.isLoggedIn()
        val userId = viewModel.userSession.getUserId().toIntOrNull()
        val address = viewModel.userSession.getCustomerAddress()
        // Unlike the per-item events, which pass a nullable locationId, this event passes it
        // through orZero.
        val locationId = (address?.locationId).orZero()
        val propertyModel = CommonPropertyModel(
            event = "openScreen",
            locationId = locationId,
            screenName = "favorite page",
            userId = userId,
            loggedInStatus = isLoggedIn
        )
        tracker.primaryTracker.track("openScreen", properties = OpenScreenPrimaryEvent(propertyModel))
        tracker.secondaryTracker.track("openScreen", properties = OpenScreenSecondaryEvent(propertyModel))

        ActivityUtils.setLightStatusBar(this)

        setContent {
            // remember keeps these across recompositions but not across activity recreation, when
            // they start empty again.
            val viewedProductIds = remember { mutableStateOf<MutableSet<Int>>(LinkedHashSet()) }
            val selectedProductId = remember { mutableStateOf(0) }
            val productList = remember { mutableStateOf<MutableList<CartV1ItemDataModel.CartItem>>(ArrayList()) }
            val isAdded = remember { mutableStateOf(false) }
            val wishlistEvent = viewModel.wishlistEventState.collectAsState()
            val addToCartResult = viewModel.addToCartState.collectAsState()
            val wishlistUiState = viewModel.wishlistState.collectAsState()
            // Unlike the other three flows, this one is collected with an explicit initial value,
            // an empty VoucherGimmickUiModel, until its first emission.
            val bottomBarInfo = viewModel.bottomBarState.collectAsState(VoucherGimmickUiModel())
            val bottomBarHeight = remember { mutableStateOf(Dp(0f)) }
            // Keyed on the height state, so the updater is built once and reused while that state
            // object stays the same.
            val onBottomBarHeightChange = remember(bottomBarHeight) {
                DpStateUpdater(bottomBarHeight)
            }
            AppTheme {
                // A new screen lambda object is built and invoked on each recomposition of this
                // block.
                WishlistScreenLambda(
                    this@WishlistActivity,
                    onBottomBarHeightChange,
                    bottomBarInfo,
                    wishlistUiState,
                    viewedProductIds,
                    productList,
                    isAdded,
                    addToCartResult,
                    wishlistEvent,
                    selectedProductId
                )()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Set before the fetches launch, so the screen switches to loading at once instead of
        // showing stale items.
        viewModel.mutableWishlistState.value = WishlistUiState.Loading
        // Both fetches run concurrently in viewModelScope, which is tied to the view model's
        // lifetime, not to this activity's resume.
        viewModel.viewModelScope.launch(block = FetchWishlistTask(viewModel, null))
        viewModel.viewModelScope.launch(block = FetchBottomBarTask(viewModel, null))
    }
}
