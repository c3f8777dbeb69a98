/*
 * Immutable data class for an order's delivery address, holding a service level id and total
 * service duration alongside place, label, detail, description and shipping-instruction text, each
 * defaulting to zero or empty.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderCustomerAddressModel(
    val orderCustomerAddressId: Int = 0,
    val orderCustomerAddressServiceLevelId: Int = 0,
    val orderCustomerAddressServiceTotalDuration: Long = 0L,
    val orderCustomerAddressPlaceName: String = "",
    val orderCustomerAddressLabel: String = "",
    val orderCustomerAddressDetail: String = "",
    val orderCustomerAddressDesc: String = "",
    val orderCustomerAddressShippingInstruction: String = ""
)
