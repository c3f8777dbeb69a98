/*
 * Extends HomeViewModel with a suspending collector that merges eight of its state flows into one
 * HomeLatestSavedState snapshot and writes it as a Gson JSON string through the save use case's
 * app preference. Seven flows pass on only their Success states, while customerAddressState passes
 * through unfiltered. Each new emission from any flow rebuilds the snapshot and saves it again.
 */
package app.home.viewmodel

import app.home.ui.HomeLatestSavedState
import app.state.AddressNickname
import app.state.BannerState2
import app.state.CatalogueState
import app.state.CategoryState
import app.state.CustomerAddressState
import app.state.HomeState
import app.state.ListState
import app.state.PromoWidgetState
import com.google.gson.Gson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

// Persists the home screen state as JSON once every section has a successful value.
suspend fun HomeViewModel.saveLatestHomeScreenState() {
    // combine emits nothing until all eight flows have emitted at least once, then combines again
    // on every change. arr holds the latest values in argument order, so index 7 is
    // customerAddressState, and any reordering here must be matched in the casts below.
    combine(
        selectedVariant.filter { it is CustomerAddressState.Success },
        cartItemState.filter { it is ListState.Success },
        cartTypeState.filter { it is HomeState.Success },
        cartCountState.filter { it is BannerState2.Success },
        cartSummaryState.filter { it is PromoWidgetState.Success },
        productDetailState.filter { it is CatalogueState.Success },
        promoState.filter { it is CategoryState.Success },
        customerAddressState
    )
        { arr ->
            HomeLatestSavedState(
                selectedVariant = arr[0] as? CustomerAddressState.Success,
                cartItemState = arr[1] as? ListState.Success,
                cartTypeState = arr[2] as? HomeState.Success,
                cartCountState = arr[3] as? BannerState2.Success,
                cartSummaryState = arr[4] as? PromoWidgetState.Success,
                productDetailState = arr[5] as? CatalogueState.Success,
                promoState = arr[6] as? CategoryState.Success,
                customerAddressState = arr[7] as? List<AddressNickname>
            )
        }.collectLatest { homerScreenDataState ->
            saveHomeLatestSavedStateUseCase.appPreference.saveLatestHomeSavedState(
                Gson().toJson(
                    homerScreenDataState
                )
            )
        }
}
