/*
 * Converts the nullable network response for a customer's V3 address into the non-null data model,
 * so code reading the model does not have to null-check each field. The entry extension walks the
 * nested response tree once, top-down. For the homepage text blocks and the cart close reasons it
 * calls the two smaller mappers below, each reused for every field of that shape. The mappers keep
 * no state between calls.
 */
package com.fendavel.shop.data.customer.network.model.response

import com.fendavel.shop.data.customer.model.CustomerAddressV3DataModel

import util.orZero

/**
 * Nullable strings become the empty string through orEmpty, nullable booleans become false, the
 * integer durations become 0, and ids go through orZero. A missing nested object is replaced by
 * its model's no-argument constructor rather than null, and a missing locations or targetUrl list
 * becomes an empty list. For example, a location with status null and type null maps to status
 * false and type "".
 */
fun CustomerAddressV3Response.toCustomerAddressV3DataModel(): CustomerAddressV3DataModel {
    // If the whole addressData block is missing, this falls back to a default AddressData instead
    // of throwing, so the returned model always holds a non-null address.
    val address = addressData?.let {
        // cartInfo is built differently from the nested fields around it. It is always
        // constructed, even when the response has no cart. Each of closeReason, closeReasonSuper
        // and closeReasonKitchen falls back separately to a default CloseReason(). For example, a
        // cart carrying only closeReasonKitchen maps to that reason plus two defaults.
        CustomerAddressV3DataModel.AddressData(
            id = it.id.orZero(),
            customerId = it.customerId.orEmpty(),
            fullName = it.fullName.orEmpty(),
            phoneNumber = it.phoneNumber.orEmpty(),
            address = it.address.orEmpty(),
            latitude = it.latitude.orEmpty(),
            longitude = it.longitude.orEmpty(),
            subDistrict = it.subDistrict.orEmpty(),
            district = it.district.orEmpty(),
            city = it.city.orEmpty(),
            province = it.province.orEmpty(),
            zip = it.zip.orEmpty(),
            labelAddress = it.labelAddress.orEmpty(),
            shippingInstruction = it.shippingInstruction.orEmpty(),
            shippingInfo = it.shippingInfo.orEmpty(),
            placeName = it.placeName.orEmpty(),
            description = it.description.orEmpty(),
            defaultAddress = it.defaultAddress ?: false,
            active = it.active ?: false,
            locations = it.locations?.map { locationResponse ->
                CustomerAddressV3DataModel.AddressData.Location(
                    id = locationResponse.id.orZero(),
                    open = locationResponse.open.orEmpty(),
                    status = locationResponse.status ?: false,
                    type = locationResponse.type.orEmpty(),
                    isTypeVm = locationResponse.isTypeVm ?: false,
                )
            } ?: emptyList(),
            serviceLevel = it.serviceLevel?.let { serviceLevelResponse ->
                CustomerAddressV3DataModel.AddressData.ServiceLevel(
                    id = serviceLevelResponse.id.orZero(),
                    name = serviceLevelResponse.name.orEmpty(),
                    minDuration = serviceLevelResponse.minDuration ?: 0,
                    maxDuration = serviceLevelResponse.maxDuration ?: 0,
                    totalDuration = serviceLevelResponse.totalDuration ?: 0,
                )
            } ?: CustomerAddressV3DataModel.AddressData.ServiceLevel(),
            info = it.info?.let { infoResponse ->
                CustomerAddressV3DataModel.AddressData.Info(
                    description = infoResponse.description.orEmpty(),
                    targetUrl = infoResponse.targetUrl ?: emptyList(),
                    icon = infoResponse.icon.orEmpty(),
                    homepage = infoResponse.homepage?.let { homepage ->
                        CustomerAddressV3DataModel.AddressData.Info.Homepage(
                            title = homepage.title?.toTextWithIconDataModel()
                                ?: CustomerAddressV3DataModel.AddressData.Info.Homepage.TextWithIcon(),
                            prefix = homepage.prefix?.toTextWithIconDataModel()
                                ?: CustomerAddressV3DataModel.AddressData.Info.Homepage.TextWithIcon(),
                            additionalInfo = homepage.additionalInfo?.toTextWithIconDataModel()
                                ?: CustomerAddressV3DataModel.AddressData.Info.Homepage.TextWithIcon(),
                        )
                    } ?: CustomerAddressV3DataModel.AddressData.Info.Homepage(),
                    cartInfo = CustomerAddressV3DataModel.AddressData.Info.CartInfo(
                        closeReason = infoResponse.cart?.closeReason?.toCloseReasonDataModel()
                            ?: CustomerAddressV3DataModel.AddressData.Info.CartInfo.CloseReason(),
                        closeReasonSuper = infoResponse.cart?.closeReasonSuper?.toCloseReasonDataModel()
                            ?: CustomerAddressV3DataModel.AddressData.Info.CartInfo.CloseReason(),
                        closeReasonKitchen = infoResponse.cart?.closeReasonKitchen?.toCloseReasonDataModel()
                            ?: CustomerAddressV3DataModel.AddressData.Info.CartInfo.CloseReason(),
                    ),
                )
            } ?: CustomerAddressV3DataModel.AddressData.Info(),
            addressFlag = it.addressFlag?.let { addressFlagResponse ->
                CustomerAddressV3DataModel.AddressData.AddressFlag(
                    id = addressFlagResponse.id.orZero(),
                    name = addressFlagResponse.name.orEmpty(),
                    icon = addressFlagResponse.icon.orEmpty(),
                    customLabel = addressFlagResponse.customLabel.orEmpty(),
                )
            } ?: CustomerAddressV3DataModel.AddressData.AddressFlag(),
            message = it.message?.let { messageResponse ->
                CustomerAddressV3DataModel.AddressData.MessageData(
                    level = messageResponse.level.orEmpty(),
                    content = messageResponse.content.orEmpty(),
                )
            } ?: CustomerAddressV3DataModel.AddressData.MessageData(),
            kitchenLocation = it.kitchenLocation?.let { kitchenLocationResponse ->
                CustomerAddressV3DataModel.AddressData.KitchenLocation(
                    id = kitchenLocationResponse.id.orZero(),
                    status = kitchenLocationResponse.status ?: false,
                    quadrantId = kitchenLocationResponse.quadrantId.orEmpty(),
                    openTime = kitchenLocationResponse.openTime.orEmpty(),
                    detailName = kitchenLocationResponse.detailName.orEmpty(),
                    isTypeVm = kitchenLocationResponse.isTypeVm ?: false,
                    type = kitchenLocationResponse.type.orEmpty(),
                )
            } ?: CustomerAddressV3DataModel.AddressData.KitchenLocation(),
        )
    } ?: CustomerAddressV3DataModel.AddressData()

    // The wrapper always receives either the mapped address or the defaulted one.
    return CustomerAddressV3DataModel(addressData = address)
}

/**
 * Maps one homepage text block and is used for title, prefix and additionalInfo alike. A missing
 * formatting or icon becomes its model's default object, so callers always get a Formatting and an
 * Icon. Null strings inside a present formatting or icon become empty strings.
 */
fun CustomerAddressV3Response.AddressData.Info.Homepage.TextWithIcon.toTextWithIconDataModel() =
    CustomerAddressV3DataModel.AddressData.Info.Homepage.TextWithIcon(
        text = text.orEmpty(),
        formatting = formatting?.let { formattingResponse ->
            CustomerAddressV3DataModel.AddressData.Info.Homepage.TextWithIcon.Formatting(
                color = formattingResponse.color.orEmpty(),
                fontSize = formattingResponse.fontSize.orEmpty(),
            )
        } ?: CustomerAddressV3DataModel.AddressData.Info.Homepage.TextWithIcon.Formatting(),
        icon = icon?.let { iconResponse ->
            CustomerAddressV3DataModel.AddressData.Info.Homepage.TextWithIcon.Icon(
                url = iconResponse.url.orEmpty(),
                position = iconResponse.position.orEmpty(),
            )
        } ?: CustomerAddressV3DataModel.AddressData.Info.Homepage.TextWithIcon.Icon(),
    )

/**
 * All three cart close reasons share this mapper. A null title or content becomes an empty string.
 */
fun CustomerAddressV3Response.AddressData.Info.CartInfo.CloseReason.toCloseReasonDataModel() =
    CustomerAddressV3DataModel.AddressData.Info.CartInfo.CloseReason(
        title = title.orEmpty(),
        content = content.orEmpty(),
    )
