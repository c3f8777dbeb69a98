/*
 * Takes an index and channel name, and the empty invoke ignores both.
 */
package app.category.ui

internal object CartIntStringIgnorerB : (Int, String) -> Unit {
    override fun invoke(index: Int, channelName: String) {}
}
