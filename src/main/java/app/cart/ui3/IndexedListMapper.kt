/*
 * Maps a list position to a transformed item, reading items by index.
 */
package app.cart.ui3

class IndexedListMapper<T, R>(
    private val items: List<T>,
    private val transform: (T) -> R
) {
    operator fun invoke(index: Int): R = transform(items[index])
}
