package app.cart2

import app.collections.a_2

// Content type for each lazy list item: reads the item, yields no content type.
class ItemIndexLookup(private val items: a_2<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // Always null, whatever the index; the item read above is the only other work done.
        return null
    }
}
