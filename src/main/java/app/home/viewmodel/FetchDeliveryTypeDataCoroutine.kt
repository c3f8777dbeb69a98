/*
 * Fetches delivery types and publishes them as home tabs, then either starts a time-slot fetch for
 * the second tab or stores instant-only delivery preferences.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.cart.ui5.HomeTabUiModel
import app.state.ListState
import util.orZero

internal suspend fun fetchDeliveryTypeData(viewModel: HomeViewModel) {
    viewModel.deliveryRepository.getDeliveryTypes()
        .onSuccess { (types) ->
            val tabItems = types.map { type ->
                HomeTabUiModel(
                    name = type.title.orEmpty(),
                    tagline = type.subTitle.orEmpty(),
                    locationId = type.locationId.orZero(),
                )
            }
            viewModel.cartItemState.value = ListState.Success(contentList = tabItems)
            // With two or more tabs, such as [A, B], B's location id goes to launchTimeSlotFetch
            // on the view model scope.
            if (tabItems.size > 1) {
                val secondTabId = tabItems[1].locationId
                viewModel.viewModelScope.launchTimeSlotFetch(secondTabId, viewModel)
            } else {
                // Zero or one tab falls back to INSTANT delivery and marks delivery unavailable.
                viewModel.appPreference.setDeliveryType("INSTANT")
                viewModel.appPreference.setDeliveryAvailable(false)
            }
        }
        .onFailure { throwable ->
            viewModel.cartItemState.value = ListState.Error(message = throwable.message.orEmpty())
        }
}
