/*
 * Holds one delivery address as flat UI state, with every field given a default so an instance can
 * be built before any data arrives.
 */
package app.ui.model

/**
 * Numeric ids default to 0 and text to an empty string, so missing values read as zero or empty
 * rather than null. Latitude and longitude are held as strings. The three ServiceLevelData2 fields
 * and the close-reason model start from their own default instances.
 */
data class AddressUIModel(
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
    val isLocationTypeVm: Boolean = false,
    val serviceLevel: ServiceLevelData2 = ServiceLevelData2(),
    val serviceLevelRegular: ServiceLevelData2 = ServiceLevelData2(),
    val serviceLevelSuper: ServiceLevelData2 = ServiceLevelData2(),
    val isDefaultExpress: Boolean = false,
    val senderName: String = "",
    val giftNotes: String = "",
    val locationMegahubId: Int = 0, // location megahub id
    val locationMegahubQuadrantId: String = "",
    val locationCloseReason: LocationCloseReasonUiModel = LocationCloseReasonUiModel(),
)
