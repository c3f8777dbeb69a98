package app.order.detail

import kotlin.jvm.internal.Lambda

// Applies the item function to the list item at the given index.
class ListIndexDelegate(
    private val items: List<*>,
    private val mapper: ReturnNullCallback
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Always null, but an out-of-range index still throws first.
     */
    override fun invoke(p1: Int): Any? {
        return mapper(items[p1])
    }
}
