package customer.mapper

import app.discount2.Mapper
import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.LocationCloseReason
import com.fendavel.shop.data.customer.model.ServiceLevelData
import com.fendavel.shop.data.customer.network.model.response.CustomerAddressResponse

/**
 * Turns an address list response into a read-only list of CustomerAddressDataModel, filling absent
 * fields with defaults.
 */
class CustomerAddressListMapper: Mapper {

    override fun map(data: Any?): Any? {
        // Generic type arguments are erased, so this cast only checks the AstroResponse itself.
        // Other types throw ClassCastException, and element types are checked only when read.
        val request = data as AstroResponse<List<CustomerAddressResponse?>>?
        val customerAddressList = emptyList<CustomerAddressDataModel>().toMutableList()
        // A null response or null content yields an empty list, and null entries are dropped, so
        // three entries with one null give two models.
        customerAddressList.addAll(request?.content?.filterNotNull()?.map {
            // Missing ids default to 0 and strings to "", but isDefault falls back to true while
            // the other flags fall back to false. Each absent service level still becomes a
            // ServiceLevelData with empty names and zero durations.
            CustomerAddressDataModel(
                id = it.id ?: 0,
                fullName = it.fullName ?: "",
                senderName = it.senderName ?: "",
                phone = it.phone ?: "",
                customerId = it.customerId ?: 0,
                address = it.address ?: "",
                isDefault = it.defaultAddress ?: true,
                note = it.giftNotes ?: "",
                city = it.city ?: "",
                district = it.district ?: "",
                description = it.description ?: "",
                state = it.province ?: "",
                labelId = it.labelId ?: 0,
                labelAddress = it.labelAddress ?: "",
                locationOpen = it.locationOpen ?: false,
                locationPlaceId = it.placeId ?: "",
                locationPlaceName = it.placeName ?: "",
                locationStatus = it.locationStatus ?: "",
                shippingInstruction = it.shippingInstruction ?: "",
                subDistrict = it.subDistrict ?: "",
                locationId = it.locationId ?: 0,
                locationIsClose = it.locationClosed ?: false,
                megahubId = it.locationMegahubId ?: 0,
                latLong = it.latitude ?: "",
                locationCloseReason = it.locationCloseReason.let {  reason ->
                    LocationCloseReason(
                        reasonTitle = reason.reasonTitle,
                        reasonContent = reason.reasonContent
                    )
                },
                isFlagged = it.isFlagged ?: false,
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
                isPrimary = it.isPrimary ?: false,
                locationGeoName = it.locationGeoName ?: "",
                shortName = it.shortName ?: "",
                megaQuadrantId = it.locationMegahubQuadrantId,
                postalCode = it.postalCode
            )
        } ?: listOf())
        // Returns a copy, so callers cannot change the working list.
        return customerAddressList.toList()
    }
}
