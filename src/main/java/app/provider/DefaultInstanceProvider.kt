/*
 * Returns a new ShopUtils instance on every getSlot call.
 */
package app.provider

import app.data.source.SlotProvider
import app.shop.util.ShopUtils

class DefaultInstanceProvider : SlotProvider {
    override fun getSlot(): ShopUtils {
        return ShopUtils()
    }
}
