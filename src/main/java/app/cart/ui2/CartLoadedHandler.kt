/*
 * Returns a callback that, when an address load succeeds, spreads the loaded address across
 * several view models and starts the follow-up flow collections. It first launches the
 * delivery-type fetch. It then pushes location, megahub and service-level values into live data,
 * may reset the stored regular service level, and restores the matching cart. Last, it launches
 * the location and coin collections in the payment view model's scope. Any state other than
 * Success is ignored.
 */
package app.cart.ui2

import androidx.lifecycle.viewModelScope
import app.cart.presentation.AddressState
import app.cart.presentation.AddressViewModel
import cart.CartViewModel
import app.cart.presentation.CustomerCoinContinuation
import app.cart.presentation.DeliveryViewModel
import app.cart.presentation.FetchDeliveryTypeContinuation
import app.cart.presentation.NotifyLocationContinuation
import app.cart.presentation.PromoViewModel
import app.cart.presentation.PwpViewModel
import app.cart.presentation.SuperCartViewModel
import app.routing.launchFlowCollection
import util.orZero

fun CartLoadedHandler(
    cartViewModel: DeliveryViewModel,
    paymentViewModel: CartViewModel,
    summaryViewModel: PromoViewModel,
    checkoutViewModel: SuperCartViewModel,
    navigationHelper: AddressViewModel,
    addressViewModel: PwpViewModel
) = { state: AddressState ->
    if (state is AddressState.Success) {
        launchFlowCollection(cartViewModel.viewModelScope, FetchDeliveryTypeContinuation(cartViewModel, null))

        val addresses = state.addressDataModel
        paymentViewModel.pageNumber.setValue(addresses.locationId)

        // A null megahub id is stored as 0 through orZero, so this value is never null.
        checkoutViewModel.cartCountLive.k(addresses.locationMegahubId.orZero())
        checkoutViewModel.itemCountLive.k(addresses.serviceLevelSuper.slaMinDuration)
        summaryViewModel.serviceLevelIdLiveData.k(addresses.serviceLevel.slaId)
        summaryViewModel.addressLiveData.j(addresses)

        // Update the regular service level when the selected one matches neither level of this address, or when no area is set
        val selectedSlaId = navigationHelper.userPreference.getSelectedSlaId()
        // For example, a selected id 7 against this address's ids 3 and 5 triggers the reset. A
        // selected id 3 with a pickup area id of 2 does not. Both area ids being 0 triggers it
        // whatever the selected id is.
        if ((selectedSlaId != addresses.serviceLevel.slaId &&
                    selectedSlaId != addresses.serviceLevelRegular.slaId)
            || (paymentViewModel.getPickupAreaId() == 0
                    && paymentViewModel.getCoinAreaId() == 0)
        ) {
            paymentViewModel.appPreference.setRegularMinDuration(addresses.serviceLevel.slaMinDuration)
            paymentViewModel.appPreference.setRegularSlaId(addresses.serviceLevel.slaId)
        }

        // The preference flag picks the cart to restore: the super cart by megahub id, otherwise
        // the instant cart by delivery address id, each 0 when null.
        if (cartViewModel.isPreferenceEnabled()) {
            addressViewModel.callRestoreCart(addresses.locationMegahubId.orZero())
        } else {
            addressViewModel.callRestoreInstantCart(paymentViewModel.getDeliveryAddressId().orZero())
        }

        launchFlowCollection(paymentViewModel.viewModelScope, NotifyLocationContinuation(paymentViewModel, null))
        launchFlowCollection(paymentViewModel.viewModelScope, CustomerCoinContinuation(paymentViewModel, null))
    }
}
