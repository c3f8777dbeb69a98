/*
 * Reads the item at the index, throwing if out of range, then returns null.
 */
package app.order.detail

import kotlin.jvm.internal.Lambda

class NullListAccessor(
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }

}
