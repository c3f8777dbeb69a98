/*
 * Requires every address field as a non-null string, coordinates included, and adds a locationId.
 * It has no id or customerId, unlike CustomerAddressRequest.
 */
package com.fendavel.shop.data.customer.network.model.request

data class CustomerAddressRequestVm(
    private val fullName: String,
    private val phone: String,
    private val address: String,
    private val latitude: String,
    private val longitude: String ,
    private val subDistrict: String,
    private val district: String,
    private val city: String,
    private val province : String,
    private val zip : String,
    private val labelAddress : String,
    private val shippingInstruction: String,
    private val description : String,
    private val placeName: String,
    private val locationId: String
)
