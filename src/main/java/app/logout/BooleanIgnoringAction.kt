/*
 * A no-op one-argument callback, used as a default dismiss handler.
 */
package app.logout

internal object BooleanIgnoringAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
