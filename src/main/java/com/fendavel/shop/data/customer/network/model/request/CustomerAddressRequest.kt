/*
 * Holds an address in which every field is private and optional, so values can only be set through
 * the constructor. Unlike the parcel payload, it also carries an id and keeps latitude and
 * longitude as strings.
 */
package com.fendavel.shop.data.customer.network.model.request

data class CustomerAddressRequest (
    private val id: Int? = null,
    private val customerId: Int? = null,
    private val fullName: String? = null,
    private val phone: String? = null,
    private val address: String? = null,
    private val latitude: String? = null,
    private val longitude: String? = null,
    private val subDistrict: String? = null,
    private val district: String? = null,
    private val city: String? = null,
    private val province : String? = null,
    private val zip : String? = null,
    private val labelAddress : String? = null,
    private val shippingInstruction: String? = null,
    private val description : String? = null,
    private val placeName: String? = null
)
