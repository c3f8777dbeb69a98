/*
 * A shared no-op action that does nothing when invoked.
 */
package app.balance

object EmptyActionTwo : () -> Unit {
    override fun invoke() {
    }
}
