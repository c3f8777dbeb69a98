package cart

/**
 * Which cart a screen works on: the instant cart, the super (scheduled) cart, both together, or
 * the global view; NONE while it is not known yet. HomeViewModel stores the constant's name.
 */
enum class CartMode {
    NONE,
    INSTANT,
    SUPER,
    GLOBAL,
    COMBINED,
    GRID_FLASH_SALE
}
