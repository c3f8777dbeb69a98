/*
 * Lists every action the location screen can raise as one sealed hierarchy, so a when over it can
 * be exhaustive. The data-class cases carry a map point or an address model, and the object cases
 * carry nothing and are single shared instances.
 */
package com.fendavel.shop.feature.galdatro.module.location

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.google.android.gms.maps.model.LatLng

sealed class LocationEvent {
    data class OnBoundsChange(val latLng: LatLng) : LocationEvent()
    data class OnSearchIconClick(val customerAddressDataModel: CustomerAddressDataModel) :
        LocationEvent()

    object OnConfirmClick : LocationEvent()
    data class OnUseThisLocationClick(val customerAddressDataModel: CustomerAddressDataModel) :
        LocationEvent()

    object OnRetryClick : LocationEvent()
    object OnBackClick : LocationEvent()
    object OnMyLocationClick : LocationEvent()
    object OnScreenClick : LocationEvent()
    object OnMapLoaded : LocationEvent()
}
