/*
 * A shared no-op action that does nothing when invoked.
 */
package app.balance

object EmptyActionFour : () -> Unit {
    override fun invoke() {
    }
}
