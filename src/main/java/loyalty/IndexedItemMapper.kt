/*
 * Feeds each list element, together with its own index, into transform.
 */
package loyalty

private class IndexedItemMapper(
        private val transform: (Int, Any?) -> Any?,
        private val values: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(index, values[index])
}
