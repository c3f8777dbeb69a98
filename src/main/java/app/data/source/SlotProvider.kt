package app.data.source

import app.shop.util.ShopUtils
import portal.Portal

/**
 * Implementers must also satisfy Portal. getSlot must return a non-null ShopUtils.
 */
interface SlotProvider : Portal {
    fun getSlot(): ShopUtils
}
