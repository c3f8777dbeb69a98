package account

import components.PinItemState

// Content type of a list entry: the entry is looked up, no type is assigned
private fun accountPinListItemKey(index: Int, items: List<PinItemState>): Any? {
    // An out-of-range index throws here, although the entry is unused.
    items[index]

    // Returning null gives every entry the same content type.
    return null
}
