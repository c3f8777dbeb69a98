/*
 * Location instruction record; the no-argument constructor gives id 0 and an empty name and
 * address.
 */
package com.fendavel.shop.data.location.model

data class LocationInstructionDataModel(
    private val id: Int,
    val name: String,
    private val address: String
) {
    constructor() : this(
        id = 0,
        name = "",
        address = ""
    )
}
