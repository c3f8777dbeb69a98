/*
 * Location kinds, each paired with a description string; MEGAHUB_2_0's description contains a
 * space.
 */
package com.fendavel.shop.data.delivery.network.model.response

enum class LocationType(val desc: String) {
    HUB("HUB"),
    MEGAHUB("MEGAHUB"),
    MEGAHUB_2_0("MEGAHUB 2.0")
}
