/*
 * Pairs origin and destination coordinates, each latitude and longitude held as a string.
 */
package com.fendavel.shop.data.customer.network.model.request

data class WelroTraRequest(
    private val originLatitude: String,
    private val originLongitude: String,
    private val destinationLatitude: String,
    private val destinationLongitude: String
)
