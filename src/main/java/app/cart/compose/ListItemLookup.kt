package app.cart.compose

import app.collections.CartListItems

class ListItemLookup(val dynamicChannels: CartListItems): (Int) -> Any? {
    // All items share one content type; the item is only read.
    override fun invoke(totalLeftTimeInMs: Int): Any? {
        // The looked-up value is discarded, but any exception from indexing still propagates.
        dynamicChannels[totalLeftTimeInMs]
        return null
    }

}
