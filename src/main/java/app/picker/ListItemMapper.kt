/*
 * On each call, looks up list[index] and returns mapper's result for that element.
 */
package app.picker

private class ListItemMapper(
    private val list: List<*>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(list[index])
    }
}
