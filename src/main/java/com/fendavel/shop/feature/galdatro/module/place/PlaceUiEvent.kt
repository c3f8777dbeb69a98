/*
 * Lists the user actions the place screen can report: dismissing or showing the sheet, saving,
 * deleting, adding or editing addresses, clearing the search and clicking items. The singleton
 * objects carry no data, while the data classes carry the address or flag involved.
 */
package com.fendavel.shop.feature.galdatro.module.place

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

sealed class PlaceUiEvent {
    object OnDismissSheet : PlaceUiEvent()
    object OnSaveAddress : PlaceUiEvent()
    object OnDeleteAddress : PlaceUiEvent()
    object OnClearSearch : PlaceUiEvent()
    data class OnBottomSheetStateChange(val isVisible: Boolean) : PlaceUiEvent()
    object OnAddAddress : PlaceUiEvent()
    data class OnEditSavedAddress(val customerAddressDataModel: CustomerAddressDataModel) : PlaceUiEvent()
    data class OnItemClick(val customerAddressDataModel: CustomerAddressDataModel, val editMode: Boolean) : PlaceUiEvent()
}
