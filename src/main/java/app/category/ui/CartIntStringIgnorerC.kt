/*
 * Stateless (Int, String) callback where calling it has no observable effect.
 */
package app.category.ui

internal object CartIntStringIgnorerC : (Int, String) -> Unit {
    override fun invoke(index: Int, channelName: String) {}
}
