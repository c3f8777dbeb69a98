/*
 * Looks up the element at an index and returns it passed through transform.
 */
package app.category.grid

class ListElementMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val element = items[index]
        return transform(element)
    }
}
