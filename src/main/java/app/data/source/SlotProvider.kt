package app.data.source

import app.shop.util.ShopUtils
import portal.Hub

/**
 * The hub GlobalModule binds. getSlot must return a non-null ShopUtils.
 */
interface SlotProvider : Hub {
    fun getSlot(): ShopUtils
}
