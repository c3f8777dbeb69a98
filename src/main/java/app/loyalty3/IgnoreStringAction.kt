/*
 * A shared string callback that discards every string it receives.
 */
package app.loyalty3

internal object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) {
        // no-op
    }
}
