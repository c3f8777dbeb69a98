/*
 * Mapping function that discards its input and always returns null.
 */
package app.category.grid

object NullMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
