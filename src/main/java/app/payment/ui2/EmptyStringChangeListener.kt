/*
 * A (String) -> Unit that ignores every value it receives.
 */
package app.payment.ui2

internal object EmptyStringChangeListener : (String) -> Unit {
    override fun invoke(value: String) {}
}
