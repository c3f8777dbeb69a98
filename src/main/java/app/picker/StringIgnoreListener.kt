/*
 * A listener for strings that discards every value, with one shared instance.
 */
package app.picker

internal class StringIgnoreListener : (String) -> Unit {
    override fun invoke(p1: String) {}

    companion object {
        val StringIgnoreListenerInstance = StringIgnoreListener()
    }
}
