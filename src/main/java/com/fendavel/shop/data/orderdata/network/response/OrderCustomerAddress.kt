/*
 * Holds an order's customer address together with its service level and duration.
 */
package com.fendavel.shop.data.orderdata.network.response

/**
 * Every property has a default, so an empty instance has zero ids and blank text; only description
 * and shipping instruction may also be null.
 */
data class OrderCustomerAddress(
    val orderCustomerAddressId: Int = 0,
    val orderCustomerAddressServiceLevelId: Int = 0,
    val orderCustomerAddressServiceTotalDuration: Long = 0L,
    val orderCustomerAddressPlaceName: String = "",
    val orderCustomerAddressLabel: String = "",
    val orderCustomerAddressDetail: String = "",
    val orderCustomerAddressDesc: String? = "",
    val orderCustomerAddressShippingInstruction: String? = ""
)
