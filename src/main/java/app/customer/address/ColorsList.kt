package app.customer.address

import app.functional2.ItemClickRef

/**
 * Equality compares each item in order, using ItemClickRef's own equals.
 */
data class ColorsList(val items: List<ItemClickRef>)
