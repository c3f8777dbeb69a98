/*
 * Turns an untyped, nullable response holding customer address entries into a read-only list of
 * CustomerAddressDataModel. map casts the input, drops null entries and converts each remaining
 * one through toCustomerAddressDataModel, which fills absent fields with defaults so most
 * properties of the result are never null. The class keeps no state, and CustomerMapper reuses
 * toCustomerAddressDataModel for the addresses nested inside a customer.
 */
package customer.mapper

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.LocationCloseReason
import com.fendavel.shop.data.customer.model.ServiceLevelData
import com.fendavel.shop.data.customer.network.model.response.CustomerAddressResponse

class CustomerAddressListMapper {

    /**
     * The declared type is Any?, yet the result is always a List and never null: a null input,
     * null content or content holding only nulls all give an empty list.
     */
    fun map(data: Any?): Any? {
        // Only the AstroResponse class is checked at runtime because generic arguments are erased;
        // a value of any other class throws ClassCastException here, while null passes through as
        // a null request.
        val request = data as AstroResponse<CustomerAddressResponse?>?
        val customerAddressList = emptyList<CustomerAddressDataModel>().toMutableList()
        // Order is kept and null entries are skipped, so content of [a, null, b] yields two
        // models, for a and then b.
        customerAddressList.addAll(request?.content?.filterNotNull()?.map { toCustomerAddressDataModel(it) } ?: listOf())
        // Copying into a read-only List keeps callers from mutating the working list built above.
        return customerAddressList.toList()
    }

    /**
     * locationOpen is turned into its string form whatever its type, locationCloseReason is
     * rebuilt with no defaults so its title and content pass through as they are,
     * locationMegahubQuadrantId is copied unchanged, and a null postalCode becomes an empty zip.
     */
    fun toCustomerAddressDataModel(it: CustomerAddressResponse) =
            // Missing ids default to 0 and strings to "", but defaultAddress falls back to true while
            // the other flags fall back to false. Each absent service level still becomes a
            // ServiceLevelData with empty names and zero durations.
            CustomerAddressDataModel(
                id = it.id ?: 0,
                fullName = it.fullName ?: "",
                senderName = it.senderName ?: "",
                phone = it.phone ?: "",
                customerId = it.customerId ?: 0,
                address = it.address ?: "",
                defaultAddress = it.defaultAddress ?: true,
                giftNotes = it.giftNotes ?: "",
                city = it.city ?: "",
                district = it.district ?: "",
                description = it.description ?: "",
                province = it.province ?: "",
                labelAddress = it.labelAddress ?: "",
                locationOpen = it.locationOpen?.toString() ?: "",
                placeId = it.placeId ?: "",
                placeName = it.placeName ?: "",
                locationStatus = it.locationStatus.toBoolean(),
                shippingInstruction = it.shippingInstruction ?: "",
                subDistrict = it.subDistrict ?: "",
                locationId = it.locationId ?: 0,
                locationMegahubId = it.locationMegahubId ?: 0,
                latitude = it.latitude ?: "",
                longitude = it.longitude ?: "",
                locationCloseReason = it.locationCloseReason.let {  reason ->
                    LocationCloseReason(
                        reasonTitle = reason.reasonTitle,
                        reasonContent = reason.reasonContent
                    )
                },
                serviceLevelRegular = it.serviceLevelRegular.let { level ->
                    ServiceLevelData(
                        slaDisplayName = level?.slaDisplayName ?: "",
                        slaId = level?.slaId ?: 0,
                        slaMaxDuration = level?.slaMaxDuration ?: 0,
                        slaMinDuration = level?.slaMinDuration ?: 0,
                        slaName = level?.slaName ?: "",
                        slaTotalDuration = level?.slaTotalDuration ?: 0
                    )
                },
                serviceLevelSuper = it.serviceLevelSuper.let { level ->
                    ServiceLevelData(
                        slaDisplayName = level?.slaDisplayName ?: "",
                        slaId = level?.slaId ?: 0,
                        slaMaxDuration = level?.slaMaxDuration ?: 0,
                        slaMinDuration = level?.slaMinDuration ?: 0,
                        slaName = level?.slaName ?: "",
                        slaTotalDuration = level?.slaTotalDuration ?: 0
                    )
                },
                serviceLevel = it.serviceLevel.let { level ->
                    ServiceLevelData(
                        slaDisplayName = level?.slaDisplayName ?: "",
                        slaId = level?.slaId ?: 0,
                        slaMaxDuration = level?.slaMaxDuration ?: 0,
                        slaMinDuration = level?.slaMinDuration ?: 0,
                        slaName = level?.slaName ?: "",
                        slaTotalDuration = level?.slaTotalDuration ?: 0
                    )
                },
                locationMegahubQuadrantId = it.locationMegahubQuadrantId,
                zip = it.postalCode.orEmpty()
            )
}
