package com.fendavel.shop.data.customer.model

/**
 * typeName differs from name for DIGITAL_GOODS, MEGAHUBV2 and VENDING_MACHINE, so match on
 * typeName.
 */
enum class LocationType(val typeName: String) {
    HUB("HUB"),
    MEGAHUB("MEGAHUB"),
    DIGITAL_GOODS("DIGITAL GOODS"),
    MEGAHUBV2("MEGAHUB 2.0"),
    VENDING_MACHINE("VENDING MACHINE"),
    OFFICE("OFFICE"),
    WAREHOUSE("WAREHOUSE"),
    VIRTUAL("VIRTUAL");

    /** The type name as the location lookups compare it. */
    val value: String get() = typeName
}
