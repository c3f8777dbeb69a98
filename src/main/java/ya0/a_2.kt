/*
 * Collection merge and list-filtering helpers.
 */
package ya0

import ka0.i_2
import za0.d_2

object a_2 {

    // Adds collection to collection1, reusing collection1 when it already is a LinkedHashSet
    fun <T> a(
        collection1: Collection<T>?,
        collection: Collection<T>
    ): Collection<T>? {
        // An empty addition returns collection1 unchanged, even when it is null; a null base
        // returns collection itself, not a copy.
        if (collection.isEmpty()) {
            return collection1
        }
        if (collection1 == null) {
            return collection
        }
        if (collection1 is LinkedHashSet<*>) {
            val linkedHashSet = collection1 as LinkedHashSet<T>
            linkedHashSet.addAll(collection)
            return linkedHashSet
        }

        LinkedHashSet(collection1).run {
            addAll(collection)
            return this
        }
    }

    fun ArrayList<*>.b(): d_2<Any?> {
        // Keeps, in order, the elements that are neither null nor i_2.b_2, collected into a new
        // d_2.
        return filterTo(d_2()) { it != null && it != i_2.b_2 }
    }

}
