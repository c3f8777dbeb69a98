/*
 * Holds one customer address in a form for display, and maps the data-layer
 * CustomerAddressDataModel into it. The mapper passes every field by position in declaration
 * order, so reordering or inserting a constructor parameter would silently shift values between
 * fields of the same type. It also rebuilds the close reason so that its title and content are
 * never null.
 */
package app.customer.address

/**
 * Every property has a default (zero, empty string, false or a default LocationCloseReason), so an
 * instance can be built with no arguments; latitude and longitude stay strings.
 */
data class CustomerAddressDataUiModel(

	val id: Int = 0,

	val zip: String = "",

	val serviceLevelName: String = "",

	val placeName: String = "",

	val serviceLevelTotalDuration: Int = 0,

	val address: String = "",

	val isActive: Boolean = false,

	val subDistrict: String = "",

	val city: String = "",

	val latitude: String = "",

	val description: String = "",

	val labelAddress: String = "",

	val locationId: Int = 0,

	val fullName: String = "",

	val defaultAddress: Boolean = false,

	val locationOpen: String = "",

	val province: String = "",

	val phone: String = "",

	val shippingInstruction: String = "",

	val district: String = "",

	val customerId: Int = 0,

	val locationStatus: Boolean = false,

	val serviceLevelId: Int = 0,

	val longitude: String = "",

	val placeId: String = "",

	val locationCloseReason: LocationCloseReason = LocationCloseReason(),

	val isLocationTypeVm: Boolean = false
)

/** The address as the home header shows it; a missing close reason text is blank. */
fun com.fendavel.shop.data.customer.model.CustomerAddressDataModel.toUiModel() = CustomerAddressDataUiModel(
    id, zip, serviceLevelName, placeName, serviceLevelTotalDuration, address, isActive, subDistrict, city,
    latitude, description, labelAddress, locationId, fullName, defaultAddress, locationOpen, province, phone,
    shippingInstruction, district, customerId, locationStatus, serviceLevelId, longitude, placeId,
    LocationCloseReason(locationCloseReason.reasonTitle.orEmpty(), locationCloseReason.reasonContent.orEmpty()),
    isLocationTypeVm,
)
