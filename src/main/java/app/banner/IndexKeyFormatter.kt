/*
 * Builds a key from the index alone and ignores the given items.
 */
package app.banner

object IndexKeyFormatter : (Int, List<Any>) -> String {
    override fun invoke(index: Int, items: List<Any>): String {
        return index.toString()
    }
}
