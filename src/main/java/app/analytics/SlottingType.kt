package app.analytics

/** The section types of the home page slotting; [value] is the sectionType the slotting API sends. */
enum class SlottingType(val value: String) {
    HEADER("HEADER"),
    PRODUCT("PRODUCT"),
    CATEGORY("CATEGORY"),
    DYNAMIC_CHANNEL("DYNAMIC_CHANNEL"),
    PWP("PWP"),
    FLASH_SALE("FLASH_SALE"),
}
