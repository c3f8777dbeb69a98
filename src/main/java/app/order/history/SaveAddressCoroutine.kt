/*
 * Copies a customer address data model into the network CustomerAddress and stores it in the user
 * session held by the order view model. The mapping goes field by field, with no checks or
 * defaults. It builds one ServiceLevelData for each of the three service levels in the same
 * positional order.
 */
package app.order.history

import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.core.network.model.ServiceLevelData
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/**
 * The service level constructors take their arguments by position (id, min, max and average
 * duration, name, then type), so any reordering of ServiceLevelData must be mirrored here.
 */
internal suspend fun OrderViewModel.saveAddress(model: CustomerAddressDataModel) {
    // Several names differ between the two models: fullName becomes addressName, recipientName
    // becomes fullName, labelAddress becomes labelName, defaultAddress becomes isDefault and
    // shippingInstruction becomes deliveryInstructions.
    userSession.setCustomerAddress(
        CustomerAddress(
            id = model.id,
            customerId = model.customerId,
            addressName = model.fullName,
            fullName = model.recipientName,
            address = model.address,
            subDistrict = model.subDistrict,
            district = model.district,
            city = model.city,
            province = model.province,
            zip = model.zip,
            latitude = model.latitude,
            longitude = model.longitude,
            isActive = model.isActive,
            labelName = model.labelAddress,
            locationId = model.locationId,
            isDefault = model.defaultAddress,
            deliveryInstructions = model.shippingInstruction,
            isLocationTypeVM = model.isLocationTypeVm,
            serviceLevel =
                ServiceLevelData(
                    model.serviceLevel.slaId,
                    model.serviceLevel.slaMinDuration,
                    model.serviceLevel.slaMaxDuration,
                    model.serviceLevel.slaAverageDuration,
                    model.serviceLevel.slaName,
                    model.serviceLevel.slaType,
                ),
            serviceLevelSuper =
                ServiceLevelData(
                    model.serviceLevelSuper.slaId,
                    model.serviceLevelSuper.slaMinDuration,
                    model.serviceLevelSuper.slaMaxDuration,
                    model.serviceLevelSuper.slaAverageDuration,
                    model.serviceLevelSuper.slaName,
                    model.serviceLevelSuper.slaType,
                ),
            serviceLevelRegular =
                ServiceLevelData(
                    model.serviceLevelRegular.slaId,
                    model.serviceLevelRegular.slaMinDuration,
                    model.serviceLevelRegular.slaMaxDuration,
                    model.serviceLevelRegular.slaAverageDuration,
                    model.serviceLevelRegular.slaName,
                    model.serviceLevelRegular.slaType,
                ),
            isDefaultExpress = model.isDefaultExpress,
            locationMegahubId = model.locationMegahubId,
            locationMegahubQuadrantId = model.locationMegahubQuadrantId,
        ),
    )
}
