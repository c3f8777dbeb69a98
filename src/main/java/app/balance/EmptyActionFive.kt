/*
 * A shared no-op action that does nothing when invoked.
 */
package app.balance

object EmptyActionFive : () -> Unit {
    override fun invoke() {
    }
}
