/*
 * Customer address display data: service level, label, location id and type, and close reason,
 * each defaulting to empty, zero or false.
 */
package app.customer.address2

data class CustomerAddressUiModel(
    val serviceLevelName: String = "",
    val serviceLevelTotalDuration: Int = 0,
    val labelAddress: String = "",
    val locationId: Int = 0,
    val isLocationTypeVm: Boolean = false,
    val locationCloseReason: LocationCloseReasonUiModel = LocationCloseReasonUiModel()
)
