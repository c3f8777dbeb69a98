/*
 * A shared no-op action that does nothing when invoked.
 */
package app.balance

object EmptyActionOne : () -> Unit {
    override fun invoke() {
    }
}
